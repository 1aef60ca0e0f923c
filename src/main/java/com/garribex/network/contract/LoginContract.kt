/*
 * Describes login through three routes plus one about-type query. The password-style login, the QQ
 * login and the WeChat login each take a RequestBody and return a bare LoginBean. getOne passes
 * its Boolean through and returns a NovelAboutTypeBean.
 */
package com.garribex.network.contract

import com.garribex.common.base.BaseView
import com.garribex.common.bean.LoginBean
import com.garribex.common.bean.NovelAboutTypeBean
import io.reactivex.rxjava3.core.Flowable
import okhttp3.RequestBody

interface LoginContract {
    interface Presenter {
        fun login(requestBody: RequestBody)
        fun loginQq(requestBody: RequestBody)
        fun loginWx(requestBody: RequestBody)
        fun getOne(novelAboutType:Boolean)
    }

    interface Model {
        fun login(requestBody: RequestBody): Flowable<LoginBean>
        fun loginQq(requestBody: RequestBody): Flowable<LoginBean>
        fun loginWx(requestBody: RequestBody): Flowable<LoginBean>
        fun getOne(novelAboutType:Boolean): Flowable<NovelAboutTypeBean>
    }

    interface View : BaseView {
        /**
         * All three login routes report through this single callback. The callback cannot tell
         * which route produced the bean, so callers that need to know must track it themselves.
         */
        fun onSuccess(bean: LoginBean)
        fun onOneSuccess(bean: NovelAboutTypeBean)
        override fun onError(errMessage: String)
        override fun showLoading()
        override fun hideLoading()
    }

}
