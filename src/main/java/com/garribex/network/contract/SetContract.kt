/*
 * Defines the roles for a settings screen that loads user info and uploads a head portrait. The
 * upload goes as a single MultipartBody.Part and gets an untyped reply in onUpLoadSuccess, while
 * user info arrives as BaseObjectBean<UserInfoBean> in onSuccess.
 */
package com.garribex.network.contract

import com.garribex.common.base.BaseView
import com.garribex.common.bean.BaseObjectBean
import com.garribex.common.bean.UserInfoBean
import io.reactivex.rxjava3.core.Flowable
import okhttp3.MultipartBody

interface SetContract {

    interface View:BaseView{
        fun onSuccess(bean: BaseObjectBean<UserInfoBean>)
        fun onUpLoadSuccess(bean: BaseObjectBean<Any>)
        override fun showLoading()
        override fun hideLoading()
        override fun onError(errMessage: String)
    }

    interface Model{
        fun getUserInfo(): Flowable<BaseObjectBean<UserInfoBean>>
        fun uploadHeadPortrait(body: MultipartBody.Part): Flowable<BaseObjectBean<Any>>
    }

    interface Presenter{
        fun getUserInfo()
        fun uploadHeadPortrait(body: MultipartBody.Part)
    }
}
