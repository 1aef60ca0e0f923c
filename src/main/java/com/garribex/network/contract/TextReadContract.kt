/*
 * Defines the roles for a text-reading screen that uploads word files or a book as multipart
 * parts, logs a function use and requests one-click reading. Each Model call returns a Flowable,
 * the Presenter mirrors the calls without results, and the View has a success callback for each
 * kind of reply.
 */
package com.garribex.network.contract

import com.garribex.common.base.BaseView
import com.garribex.common.bean.BaseObjectBean
import com.garribex.common.bean.InsertFunctionLogBean
import com.garribex.common.bean.OneClickReadingBean
import io.reactivex.rxjava3.core.Flowable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.PartMap

interface TextReadContract {

    interface View:BaseView{
        /**
         * onSuccess and onUploadSuccess share the type BaseObjectBean<Any>, so the type alone
         * cannot show which upload replied.
         */
        fun onSuccess(bean: BaseObjectBean<Any>)
        fun onInsertFunctionSuccess(bean: BaseObjectBean<InsertFunctionLogBean>)
        fun onOneClickReadSuccess(bean: BaseObjectBean<OneClickReadingBean>)
        fun onUploadSuccess(bean: BaseObjectBean<Any>)
        override fun showLoading()
        override fun hideLoading()
        override fun onError(errMessage: String)
    }

    interface Model{
        /**
         * Takes a list of parts, matching the list form of APIService.appUploadWord, while
         * uploadBook sends one part.
         */
        fun appUploadWord(@PartMap multiMap: List<MultipartBody.Part>): Flowable<BaseObjectBean<Any>>
        fun uploadBook(body: MultipartBody.Part): Flowable<BaseObjectBean<Any>>
        fun insertFunctionLog(@Body requestBody: RequestBody): Flowable<BaseObjectBean<InsertFunctionLogBean>>
        fun oneClickReading(@Body requestBody: RequestBody): Flowable<BaseObjectBean<OneClickReadingBean>>
    }

    interface Presenter{
        fun appUploadWord(@PartMap multiMap: List<MultipartBody.Part>)
        fun uploadBook(body: MultipartBody.Part)
        fun insertFunctionLog(requestBody: RequestBody)
        fun oneClickReading(requestBody: RequestBody)
    }
}
