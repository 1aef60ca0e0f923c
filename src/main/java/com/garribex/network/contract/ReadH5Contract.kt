/*
 * Defines the roles for a reading screen that logs a function use and requests one-click reading,
 * each sent as a RequestBody. The Model emits each reply wrapped in BaseObjectBean, the Presenter
 * takes the same bodies but returns nothing, and the View gets one success callback per request
 * besides the BaseView loading and error hooks.
 */
package com.garribex.network.contract

import com.garribex.common.base.BaseView
import com.garribex.common.bean.BaseObjectBean
import com.garribex.common.bean.InsertFunctionLogBean
import com.garribex.common.bean.OneClickReadingBean
import io.reactivex.rxjava3.core.Flowable
import okhttp3.RequestBody
import retrofit2.http.Body

interface ReadH5Contract {

    interface View:BaseView{
        fun onInsertFunctionSuccess(bean: BaseObjectBean<InsertFunctionLogBean>)
        fun onOneClickReadSuccess(bean: BaseObjectBean<OneClickReadingBean>)
        override fun showLoading()
        override fun hideLoading()
        override fun onError(errMessage: String)
    }

    interface Model{
        fun insertFunctionLog(@Body requestBody: RequestBody): Flowable<BaseObjectBean<InsertFunctionLogBean>>
        fun oneClickReading(@Body requestBody: RequestBody): Flowable<BaseObjectBean<OneClickReadingBean>>
    }

    interface Presenter{
        fun insertFunctionLog(requestBody: RequestBody)
        fun oneClickReading(requestBody: RequestBody)
    }
}
