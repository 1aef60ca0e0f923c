/*
 * Defines the roles for registration: a phone-code request, the register call and an about-type
 * fetch. Each reply reaches the View through its own success callback, and the first two are
 * untyped BaseObjectBean<Any>.
 */
package com.garribex.network.contract

import com.garribex.common.base.BaseView
import com.garribex.common.bean.BaseObjectBean
import com.garribex.common.bean.NovelAboutTypeBean
import io.reactivex.rxjava3.core.Flowable
import okhttp3.RequestBody

interface RegisterContract {

    interface View:BaseView{
        fun onPhoneCodeSuccess(bean: BaseObjectBean<Any>)
        fun onRegisterSuccess(bean: BaseObjectBean<Any>)
        fun onOneSuccess(bean: NovelAboutTypeBean)
        /**
         * These BaseView hooks have empty default bodies, so an implementing View may skip them,
         * and loading and errors then go unshown.
         */
        override fun showLoading(){}
        override fun hideLoading(){}

        override fun onError(errMessage: String){}
    }

    interface Model{
        fun getPhoneCode(requestBody: RequestBody): Flowable<BaseObjectBean<Any>>
        fun register(requestBody: RequestBody): Flowable<BaseObjectBean<Any>>
        fun getOne(novelAboutType: Boolean): Flowable<NovelAboutTypeBean>
    }

    interface Presenter{
        fun getPhoneCode(requestBody: RequestBody)
        fun register(requestBody: RequestBody)
        fun getOne(novelAboutType: Boolean)
    }
}
