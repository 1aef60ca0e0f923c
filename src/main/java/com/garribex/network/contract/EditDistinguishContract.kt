/*
 * Describes three requests for an edit screen. Two of them send a prepared RequestBody and return
 * typed beans for one-click reading and function logging. The third uploads pictures as multipart
 * parts. Each result has its own View callback, and the upload result arrives in the generic
 * onSuccess as BaseObjectBean<Any>.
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

interface EditDistinguishContract {
    interface Presenter{
        fun oneClickReading(requestBody: RequestBody)
        fun insertFunctionLog(requestBody: RequestBody)
        /**
         * The pictures arrive as a ready-made list of MultipartBody.Part. Callers must build each
         * part, including its name and content type, before this call.
         */
        fun appUploadPicture(@PartMap multiMap: MutableList<MultipartBody.Part>)
    }

    interface Model{
        fun appUploadPicture(@PartMap multiMap: MutableList<MultipartBody.Part>): Flowable<BaseObjectBean<Any>>
        fun oneClickReading(@Body requestBody: RequestBody):Flowable<BaseObjectBean<OneClickReadingBean>>
        fun insertFunctionLog(@Body requestBody: RequestBody):Flowable<BaseObjectBean<InsertFunctionLogBean>>

    }

    interface View : BaseView{
        /**
         * This receives the appUploadPicture result. Its payload type is Any, so callers must
         * check or cast any data they read from it.
         */
        fun onSuccess(bean: BaseObjectBean<Any>)
        fun onOneClickReadSuccess(bean: BaseObjectBean<OneClickReadingBean>)
        fun onInsertFunctionSuccess(bean: BaseObjectBean<InsertFunctionLogBean>)
        override fun onError(errMessage: String)
        override fun showLoading()
        override fun hideLoading()
    }

}
