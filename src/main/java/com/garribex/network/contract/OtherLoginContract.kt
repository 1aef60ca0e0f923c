/*
 * Groups the view, model and presenter roles of a login flow that also fetches an about-type
 * record. Model calls return Flowables, the Presenter mirrors them without results, and the View
 * receives the emitted LoginBean or NovelAboutTypeBean.
 */
package com.garribex.network.contract

import com.garribex.common.base.BaseView
import com.garribex.common.bean.LoginBean
import com.garribex.common.bean.NovelAboutTypeBean
import io.reactivex.rxjava3.core.Flowable
import okhttp3.RequestBody

interface OtherLoginContract {

    interface View:BaseView{
        fun onSuccess(bean: LoginBean?)
        fun onOneSuccess(bean: NovelAboutTypeBean)
        override fun showLoading()
        override fun hideLoading()
        override fun onError(errMessage: String)
    }

    interface Model{
        fun login(requestBody: RequestBody): Flowable<LoginBean>
        fun getOne(novelAboutType: Boolean): Flowable<NovelAboutTypeBean>
    }

    interface Presenter{
        fun login(requestBody: RequestBody)
        fun getOne(novelAboutType: Boolean)
    }
}
