/*
 * Handles a password reset with two calls, one requesting a phone verification code and one
 * submitting the reset, both through a ForgetPwdModel that this presenter owns. Each call shows
 * loading and subscribes through the view's auto-dispose binding. On either outcome it notifies
 * the view before hiding loading.
 */
package com.garribex.network.presenter

import com.garribex.common.bean.BaseObjectBean
import com.garribex.common.base.BasePresenter
import com.garribex.network.contract.ForgetPwdContract
import com.garribex.network.net.RxScheduler
import okhttp3.RequestBody
import unnamed.ForgetPwdModel

class ForgetPwdPresenter : BasePresenter<ForgetPwdContract.View>(), ForgetPwdContract.Presenter {
    private val model: ForgetPwdContract.Model = ForgetPwdModel()
    override fun getPhoneCode(requestBody: RequestBody) {
        if (!isViewAttached()) return
        mView!!.showLoading()
        mView?.bindAutoDispose<BaseObjectBean<Any>>()?.let {
            model.getPhoneCode(requestBody)
                .compose(RxScheduler.Flo_io_main())
                .to(it)
                .subscribe({ m ->
                    mView!!.onPhoneCodeSuccess(m)
                    mView!!.hideLoading()
                }) { t ->
                    mView!!.onError(t.toString())
                    mView!!.hideLoading()
                }
        }
    }

    /**
     * A successful reset is reported through onRegisterSuccess with an untyped (Any) response, so
     * the view must handle that callback for this request.
     */
    override fun forgetPassword(requestBody: RequestBody) {
        if (!isViewAttached()) return
        mView!!.showLoading()
        mView?.bindAutoDispose<BaseObjectBean<Any>>()?.let {
            model.forgetPassword(requestBody)
                .compose(RxScheduler.Flo_io_main())
                .to(it)
                .subscribe({ m ->
                    mView!!.onRegisterSuccess(m)
                    mView!!.hideLoading()
                }) { t ->
                    mView!!.onError(t.toString())
                    mView!!.hideLoading()
                }
        }
    }
}
