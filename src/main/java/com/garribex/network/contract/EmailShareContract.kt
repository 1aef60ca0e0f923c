/*
 * Describes an email-sharing request made of two strings. Its untyped result reaches the View
 * through onSuccess.
 */
package com.garribex.network.contract

import com.garribex.common.base.BaseView
import com.garribex.common.bean.BaseObjectBean
import io.reactivex.rxjava3.core.Flowable

interface EmailShareContract {
    interface Presenter{
        /**
         * Here `context` is a plain String passed alongside the address, not an Android Context.
         */
        fun sendMailbox(context: String, mailAddress: String)
    }

    interface Model{
        fun sendMailbox(context: String, mailAddress: String):Flowable<BaseObjectBean<Any>>

    }

    interface View : BaseView{
        fun onSuccess(bean: BaseObjectBean<Any>)
        override fun onError(errMessage: String)
        override fun showLoading()
        override fun hideLoading()
    }

}
