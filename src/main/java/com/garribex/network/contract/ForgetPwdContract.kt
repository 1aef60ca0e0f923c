/*
 * Describes a password-reset flow with two requests, both taking a RequestBody and returning
 * BaseObjectBean<Any>. One sends the new password and the other requests a phone code.
 */
package com.garribex.network.contract

import com.garribex.common.base.BaseView
import com.garribex.common.bean.BaseObjectBean
import io.reactivex.rxjava3.core.Flowable
import okhttp3.RequestBody

interface ForgetPwdContract {
    interface Presenter {
        fun forgetPassword(requestBody: RequestBody)
        fun getPhoneCode(requestBody: RequestBody)
    }

    interface Model {
        fun forgetPassword(requestBody: RequestBody): Flowable<BaseObjectBean<Any>>
        fun getPhoneCode(requestBody: RequestBody): Flowable<BaseObjectBean<Any>>
    }

    interface View : BaseView {
        /**
         * The name says "Register", but this callback receives the forgetPassword result.
         */
        fun onRegisterSuccess(bean: BaseObjectBean<Any>)
        fun onPhoneCodeSuccess(bean: BaseObjectBean<Any>)
        /**
         * These three members have empty default bodies. An implementer that does not override
         * them gets no loading indicator and no error message.
         */
        override fun showLoading() {}
        override fun hideLoading() {}
        override fun onError(errMessage: String) {}
    }

}
