/*
 * Drives three about-screen requests with one shared pattern: each method checks that a view is
 * attached, shows loading, gets a converter from the view, then subscribes to the matching
 * AboutUsModel stream. Each result goes to its own success callback on the view, and every failure
 * goes to the same onError as the throwable's text. Both branches end with hideLoading, so each
 * showLoading that reaches a subscription gets a matching hide. The methods share only the model
 * field and can be called in any order.
 */
package com.garribex.network.presenter

import com.garribex.common.bean.BaseArrayBean
import com.garribex.common.bean.BaseObjectBean
import com.garribex.common.bean.NewVersionBean
import com.garribex.common.bean.NovelAboutTypeBean
import com.garribex.common.bean.NovelContactBean
import com.garribex.common.base.BasePresenter
import com.garribex.network.contract.AboutUsContract
import com.garribex.network.net.RxScheduler

import unnamed.AboutUsModel

/**
 * <p>描述：关于我们的Presenter</p>
 */
class AboutUsPresenter : BasePresenter<AboutUsContract.View>(), AboutUsContract.Presenter {
    /**
     * Built once with the presenter and reused by all three requests.
     */
    private val model: AboutUsContract.Model = AboutUsModel()

    /**
     * 联系方式
     */
    override fun novelContact() {
        if (!isViewAttached) return
        mView!!.showLoading()
        // The Elvis return stops before subscribing when no converter is available, and the stream
        // is bound through this converter by to().
        val converter = mView?.bindAutoDispose<BaseArrayBean<NovelContactBean>>() ?: return
        model.novelContact()
                .compose(RxScheduler.Flo_io_main())
                .to(converter)
                .subscribe({ t ->
                    mView!!.onSuccess(t)
                    mView!!.hideLoading()
                }) { e ->
                    mView!!.onError(e.toString())
                    mView!!.hideLoading()
                }
    }

    /**
     * 按类型获取关于内容
     */
    override fun getOne(novelAboutType: Boolean) {
        if (!isViewAttached) return
        mView!!.showLoading()
        val converter = mView?.bindAutoDispose<NovelAboutTypeBean>() ?: return
        model.getOne(novelAboutType)
                .compose(RxScheduler.Flo_io_main())
                .to(converter)
                .subscribe({ o ->
                    mView!!.onOneSuccess(o)
                    // hideLoading runs after onOneSuccess, so the view handles the result while
                    // loading is still shown.
                    mView!!.hideLoading()
                }) { throwable ->
                    mView!!.onError(throwable.toString())
                    mView!!.hideLoading()
                }
    }

    /**
     * 新版本接口
     */
    override fun newVersion() {
        if (!isViewAttached) return
        mView!!.showLoading()
        val converter = mView?.bindAutoDispose<BaseObjectBean<NewVersionBean>>() ?: return
        model.newVersion()
                .compose(RxScheduler.Flo_io_main())
                .to(converter)
                .subscribe({ o ->
                    mView!!.onVersionSuccess(o)
                    mView!!.hideLoading()
                }) { throwable ->
                    mView!!.onError(throwable.toString())
                    mView!!.hideLoading()
                }
    }
}
