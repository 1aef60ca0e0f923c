/*
 * Sends three kinds of requests through a RegisterModel, two with a request body and one with a
 * Boolean flag, and reports each outcome to the attached view through its own success callback.
 * Every method checks attachment, shows loading, binds the stream to an AutoDispose converter,
 * applies RxScheduler's transformer and subscribes. All errors go to the same onError as the
 * throwable's string form.
 */
package com.garribex.network.presenter

import autodispose2.FlowableSubscribeProxy
import com.garribex.common.base.BasePresenter
import com.garribex.common.bean.BaseObjectBean
import com.garribex.common.bean.NovelAboutTypeBean
import com.garribex.network.contract.RegisterContract
import com.garribex.network.net.RxScheduler
import okhttp3.RequestBody
import unnamed.RegisterModel

class RegisterPresenter:BasePresenter<RegisterContract.View>(),RegisterContract.Presenter {

    private val model: RegisterContract.Model = RegisterModel()

    override fun getPhoneCode(requestBody: RequestBody) {
        if (!isViewAttached()) {
            return
        }
        mView!!.showLoading()
        mView?.run {
            // With Any as the payload type, the response data is passed on without being read
            // here.
            val converter = bindAutoDispose<BaseObjectBean<Any>>()
            converter?.let {
                model.getPhoneCode(requestBody)
                    .compose(RxScheduler.Flo_io_main())
                    .to<FlowableSubscribeProxy<BaseObjectBean<Any>>>(it)
                    .subscribe(
                        {
                            // The success callback runs before hideLoading, so the view handles
                            // the response while loading is still shown.
                            mView!!.onPhoneCodeSuccess(it)
                            mView!!.hideLoading()
                        },
                        {
                            mView!!.onError(it.toString())
                            mView!!.hideLoading()
                        }
                    )
            }
        }
    }

    override fun register(requestBody: RequestBody) {
        if (!isViewAttached()) {
            return
        }
        mView!!.showLoading()
        mView?.run {
            val converter = bindAutoDispose<BaseObjectBean<Any>>()
            converter?.let {
                model.register(requestBody)
                    .compose(RxScheduler.Flo_io_main())
                    .to<FlowableSubscribeProxy<BaseObjectBean<Any>>>(it)
                    .subscribe(
                        {
                            mView!!.onRegisterSuccess(it)
                            mView!!.hideLoading()
                        },
                        {
                            mView!!.onError(it.toString())
                            mView!!.hideLoading()
                        }
                    )
            }
        }
    }

    /**
     * Unlike the other two methods, the response here is a NovelAboutTypeBean itself rather than
     * one wrapped in BaseObjectBean, so the converter and the proxy are typed to it.
     */
    override fun getOne(novelAboutType: Boolean) {
        if (!isViewAttached()) {
            return
        }
        mView!!.showLoading()
        mView?.run {
            val converter = bindAutoDispose<NovelAboutTypeBean>()
            converter?.let {
                model.getOne(novelAboutType)
                    .compose(RxScheduler.Flo_io_main())
                    .to<FlowableSubscribeProxy<NovelAboutTypeBean>>(it)
                    .subscribe(
                        {
                            mView!!.onOneSuccess(it)
                            mView!!.hideLoading()
                        },
                        {
                            // it.toString() gives the throwable's class name and message, not a
                            // parsed server error.
                            mView!!.onError(it.toString())
                            mView!!.hideLoading()
                        }
                    )
            }
        }
    }

}
