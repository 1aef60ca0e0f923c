/*
 * Drives three notice calls against an owned SystemNoticeModel: listing notices, marking one as
 * read and deleting one, and it reports each outcome to the attached view. Every method follows
 * the same order: return early when no view is attached, show loading, and subscribe through the
 * view's auto-dispose converter. It then calls a method-specific success callback, or onError with
 * the throwable's string, and hides loading after either.
 */
package com.garribex.network.presenter

import com.garribex.common.bean.BaseObjectBean
import com.garribex.common.bean.NovelNoticeListBean
import com.garribex.common.base.BasePresenter
import com.garribex.network.contract.SystemNoticeContract
import com.garribex.network.net.RxScheduler

import okhttp3.RequestBody

import unnamed.SystemNoticeModel

class SystemNoticePresenter : BasePresenter<SystemNoticeContract.View>(), SystemNoticeContract.Presenter {//网络请求，返回数据

    private val model: SystemNoticeContract.Model = SystemNoticeModel()

    override fun novelNotice(requestBody: RequestBody) {
        if (!isViewAttached()) return
        mView!!.showLoading()
        // The request is only built when bindAutoDispose returns a converter, and a null result
        // skips the call.
        mView?.bindAutoDispose<NovelNoticeListBean>()?.let {
            model.novelNotice(requestBody).compose(RxScheduler.Flo_io_main()).to(it)
                .subscribe(
                    { bean ->
                        mView!!.onMemberNoticeSuccess(bean)
                        mView!!.hideLoading()
                    },
                    { throwable ->
                        mView!!.onError(throwable.toString())
                        mView!!.hideLoading()
                    }
                )
        }
    }

    /**
     * The notice log id string goes to the model unchanged, and the reply payload is typed as Any,
     * so the view receives only the wrapper bean.
     */
    override fun novelNoticeIsRead(novelNoticeLogUId: String) {
        if (!isViewAttached()) return
        mView!!.showLoading()
        mView?.bindAutoDispose<BaseObjectBean<Any>>()?.let {
            model.novelNoticeIsRead(novelNoticeLogUId).compose(RxScheduler.Flo_io_main()).to(it)
                .subscribe(
                    { bean ->
                        mView!!.onIsReadSuccess(bean)
                        mView!!.hideLoading()
                    },
                    { throwable ->
                        mView!!.onError(throwable.toString())
                        mView!!.hideLoading()
                    }
                )
        }
    }

    /**
     * Takes the same id as novelNoticeIsRead, and success goes to onDeleteSuccess instead.
     */
    override fun novelNoticeAppDelete(novelNoticeLogUId: String) {
        if (!isViewAttached()) return
        mView!!.showLoading()
        mView?.bindAutoDispose<BaseObjectBean<Any>>()?.let {
            model.novelNoticeAppDelete(novelNoticeLogUId).compose(RxScheduler.Flo_io_main()).to(it)
                .subscribe(
                    { bean ->
                        mView!!.onDeleteSuccess(bean)
                        mView!!.hideLoading()
                    },
                    { throwable ->
                        mView!!.onError(throwable.toString())
                        mView!!.hideLoading()
                    }
                )
        }
    }
}
