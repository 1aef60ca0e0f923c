/*
 * Describes the two requests behind a fast-read screen. Both take a RequestBody, and their results
 * arrive in onOneClickReadSuccess and onInsertFunctionSuccess. The signatures are the same as the
 * matching members of EditDistinguishContract and ListeningBookContract.
 */
package com.garribex.network.contract

import com.garribex.common.base.BaseView
import com.garribex.common.bean.BaseObjectBean
import com.garribex.common.bean.InsertFunctionLogBean
import com.garribex.common.bean.OneClickReadingBean
import io.reactivex.rxjava3.core.Flowable
import okhttp3.RequestBody
import retrofit2.http.Body

interface FastReadContract {
    interface Presenter{
        fun oneClickReading(requestBody: RequestBody)
        fun insertFunctionLog(requestBody: RequestBody)
    }

    interface Model{
        fun oneClickReading(@Body requestBody: RequestBody):Flowable<BaseObjectBean<OneClickReadingBean>>
        fun insertFunctionLog(@Body requestBody: RequestBody):Flowable<BaseObjectBean<InsertFunctionLogBean>>

    }

    interface View : BaseView{
        fun onOneClickReadSuccess(bean: BaseObjectBean<OneClickReadingBean>)
        fun onInsertFunctionSuccess(bean: BaseObjectBean<InsertFunctionLogBean>)
        override fun onError(errMessage: String)
        override fun showLoading()
        override fun hideLoading()
    }

}
