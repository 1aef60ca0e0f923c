/*
 * Describes an image-reading screen with two requests, both taking a RequestBody. One returns a
 * one-click reading bean. The other updates a function log and returns an untyped
 * BaseObjectBean<Any>, delivered to onUpdateFunctionSuccess.
 */
package com.garribex.network.contract

import com.garribex.common.base.BaseView
import com.garribex.common.bean.BaseObjectBean
import com.garribex.common.bean.OneClickReadingBean
import io.reactivex.rxjava3.core.Flowable
import okhttp3.RequestBody
import retrofit2.http.Body

interface ImageReadContract {
    interface Presenter{
        fun oneClickReading(requestBody: RequestBody)
        fun updateFunctionLog(@Body requestBody: RequestBody)
    }

    interface Model{
        fun oneClickReading(@Body requestBody: RequestBody):Flowable<BaseObjectBean<OneClickReadingBean>>
        fun updateFunctionLog(@Body requestBody: RequestBody):Flowable<BaseObjectBean<Any>>

    }

    interface View : BaseView{
        fun onOneClickReadSuccess(bean: BaseObjectBean<OneClickReadingBean>)
        fun onUpdateFunctionSuccess(bean: BaseObjectBean<Any>)
        override fun onError(errMessage: String)
        override fun showLoading()
        override fun hideLoading()
    }

}
