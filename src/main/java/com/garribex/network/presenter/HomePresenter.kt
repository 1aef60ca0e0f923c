/*
 * Forwards requests from a HomeContract.View to a HomeModel and hands each result back to the
 * view. Every public method follows the same order: check that a view is attached, call
 * showLoading, take a converter from the view, and subscribe to the model's stream through
 * RxScheduler.Flo_io_main() and that converter. On success the method calls its own view callback,
 * and on failure it calls onError with the throwable's text. hideLoading runs last in both
 * branches. The only state is the model created with the presenter and the mView field inherited
 * from BasePresenter.
 */
package com.garribex.network.presenter

import com.garribex.common.bean.ExtensionBean
import com.garribex.common.bean.NovelAdvertsBean
import com.garribex.common.bean.NovelFunctionBean
import com.garribex.common.base.BasePresenter
import com.garribex.common.bean.BaseArrayBean
import com.garribex.common.bean.BaseObjectBean
import com.garribex.common.bean.NovelMemberNoticeBean
import com.garribex.common.bean.NovelNoticeListBean
import com.garribex.network.contract.HomeContract
import com.garribex.network.net.RxScheduler

import io.reactivex.rxjava3.functions.Consumer

import okhttp3.RequestBody

import unnamed.HomeModel

class HomePresenter : BasePresenter<HomeContract.View>(), HomeContract.Presenter {

    /**
     * Each presenter instance builds its own model, and every request in this class goes through
     * it, so the data source for all eight calls is decided on this one line.
     */
    private val model: HomeContract.Model = HomeModel()

    override fun novelFunction() {
       // Returns before showLoading when no view is attached, so no loading indicator appears and
       // no request is made.
       if (!isViewAttached()) return
        mView!!.showLoading()
        // If mView has become null by this point, the let block is skipped and nothing is
        // subscribed. Otherwise the stream is handed to the view's converter with to(), so the
        // subscription is made through it.
        mView?.bindAutoDispose<BaseArrayBean<NovelFunctionBean>>()?.let { converter ->
            model.novelFunction().compose(RxScheduler.Flo_io_main())
                .to(converter).subscribe(Consumer {
                    // The data callback runs before hideLoading, so the view receives the result
                    // while its loading state is still on.
                    mView!!.onSuccess(it)
                    mView!!.hideLoading()
                }, Consumer {
                    // The error reaches the view as Throwable.toString(), which is the class name
                    // followed by the message when there is one, not as the throwable itself.
                    mView!!.onError(it.toString())
                    mView!!.hideLoading()
                })
        }
    }

    override fun novelNotice(requestBody: RequestBody) {
        if (!isViewAttached()) return
        mView!!.showLoading()
        // This follows the same flow as novelFunction. The request body goes to the model
        // unchanged, and the result type is NovelNoticeListBean directly rather than one of the
        // Base wrapper beans.
        mView?.bindAutoDispose<NovelNoticeListBean>()?.let { converter ->
            model.novelNotice(requestBody).compose(RxScheduler.Flo_io_main())
                .to(converter).subscribe(Consumer {
                    mView!!.onNovelNoticeSuccess(it)
                    mView!!.hideLoading()
                }, Consumer {
                    mView!!.onError(it.toString())
                    mView!!.hideLoading()
                })
        }
    }

    override fun novelMemberNotice(requestBody: RequestBody) {
        if (!isViewAttached()) return
        mView!!.showLoading()
        mView?.bindAutoDispose<NovelMemberNoticeBean>()?.let { converter ->
            model.novelMemberNotice(requestBody).compose(RxScheduler.Flo_io_main())
                .to(converter).subscribe(Consumer {
                    mView!!.onMemberNoticeSuccess(it)
                    mView!!.hideLoading()
                }, Consumer {
                    mView!!.onError(it.toString())
                    mView!!.hideLoading()
                })
        }
    }

    /**
     * novelAdvertClassify is passed to the model as is. novelAdvert2One, novelAdvert5One and
     * novelAdvert6One take the same parameter and return the same type, but they call different
     * model methods and view callbacks, so each callback gets only its own request's result.
     */
    override fun novelAdvertOne(novelAdvertClassify: Int) {
        if (!isViewAttached()) return
        mView!!.showLoading()
        mView?.bindAutoDispose<BaseObjectBean<NovelAdvertsBean>>()?.let { converter ->
            model.novelAdvertOne(novelAdvertClassify).compose(RxScheduler.Flo_io_main())
                .to(converter).subscribe(Consumer {
                    mView!!.onAdvertSuccess(it)
                    mView!!.hideLoading()
                }, Consumer {
                    mView!!.onError(it.toString())
                    mView!!.hideLoading()
                })
        }
    }

    /**
     * dictValue goes to model.selectExtension, and a success is reported through
     * onSoftWareSuccess, whose name does not match the request's.
     */
    override fun selectExtension(dictValue: Int) {

        if (!isViewAttached()) return
        mView!!.showLoading()
        mView?.bindAutoDispose<BaseObjectBean<ExtensionBean>>()?.let { converter ->
            model.selectExtension(dictValue).compose(RxScheduler.Flo_io_main())
                .to(converter).subscribe(Consumer {
                    mView!!.onSoftWareSuccess(it)
                    mView!!.hideLoading()
                }, Consumer {
                    mView!!.onError(it.toString())
                    mView!!.hideLoading()
                })
        }
    }

    override fun novelAdvert2One(novelAdvertClassify: Int) {
        if (!isViewAttached()) return
        mView!!.showLoading()
        mView?.bindAutoDispose<BaseObjectBean<NovelAdvertsBean>>()?.let { converter ->
            model.novelAdvert2One(novelAdvertClassify).compose(RxScheduler.Flo_io_main())
                .to(converter).subscribe(Consumer {
                    mView!!.onAdvert2Success(it)
                    mView!!.hideLoading()
                }, Consumer {
                    mView!!.onError(it.toString())
                    mView!!.hideLoading()
                })
        }
    }

    override fun novelAdvert6One(novelAdvertClassify: Int) {
        if (!isViewAttached()) return
        mView!!.showLoading()
        mView?.bindAutoDispose<BaseObjectBean<NovelAdvertsBean>>()?.let { converter ->
            model.novelAdvert6One(novelAdvertClassify).compose(RxScheduler.Flo_io_main())
                .to(converter).subscribe(Consumer {
                    mView!!.onAdvert6Success(it)
                    mView!!.hideLoading()
                }, Consumer {
                    mView!!.onError(it.toString())
                    mView!!.hideLoading()
                })
        }
    }

    override fun novelAdvert5One(novelAdvertClassify: Int) {
        if (!isViewAttached()) return
        mView!!.showLoading()
        mView?.bindAutoDispose<BaseObjectBean<NovelAdvertsBean>>()?.let { converter ->
            model.novelAdvert5One(novelAdvertClassify).compose(RxScheduler.Flo_io_main())
                .to(converter).subscribe(Consumer {
                    mView!!.onAdvert5Success(it)
                    mView!!.hideLoading()
                }, Consumer {
                    mView!!.onError(it.toString())
                    mView!!.hideLoading()
                })
        }
    }
}
