/*
 * Handles one-key login for an attached view: login posts the given request body, and getOne
 * fetches a NovelAboutTypeBean selected by a boolean flag. Both methods use one model and show
 * loading before the request. Each passes the stream through the RxScheduler transformer and the
 * view's bindAutoDispose converter, then hides loading after either the success or the error
 * callback.
 */
package com.garribex.network.presenter

import com.garribex.common.base.BasePresenter
import com.garribex.common.bean.LoginBean
import com.garribex.common.bean.NovelAboutTypeBean
import com.garribex.network.contract.OneKeyLoginContract
import com.garribex.network.net.RxScheduler

import okhttp3.RequestBody

import unnamed.OneKeyLoginModel

class OneKeyLoginPresenter : BasePresenter<OneKeyLoginContract.View>(),
    OneKeyLoginContract.Presenter {
    private val model: OneKeyLoginContract.Model = OneKeyLoginModel()
    override fun login(requestBody: RequestBody) {
        if (!isViewAttached()) return
        mView!!.showLoading()
        mView?.bindAutoDispose<LoginBean>()?.let {
            model.login(requestBody)
                .compose(RxScheduler.Flo_io_main())
                .to(it)
                .subscribe({
                    // The view callback runs before hideLoading, so the view receives the
                    // LoginBean while loading is still shown.
                    mView!!.onSuccess(it)
                    mView!!.hideLoading()
                }, {
                    mView!!.onError(it.toString())
                    mView!!.hideLoading()
                })
        }
    }

    override fun getOne(novelAboutType: Boolean) {
        if (!isViewAttached()) return
        mView!!.showLoading()
        mView?.bindAutoDispose<NovelAboutTypeBean>()?.let {
            model.getOne(novelAboutType)
                .compose(RxScheduler.Flo_io_main())
                .to(it)
                .subscribe({
                    mView!!.onOneSuccess(it)
                    mView!!.hideLoading()
                }, {
                    mView!!.onError(it.toString())
                    mView!!.hideLoading()
                })
        }
    }
}
