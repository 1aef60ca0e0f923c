/*
 * Defines the roles for a web-reading screen that loads shortcut entries, requests one-click
 * reading and writes function logs through two parallel calls. Each Model call returns a Flowable,
 * and the Presenter mirrors them without results.
 */
package com.garribex.network.contract

import com.garribex.common.base.BaseView
import com.garribex.common.bean.BaseArrayBean
import com.garribex.common.bean.BaseObjectBean
import com.garribex.common.bean.InsertFunctionLogBean
import com.garribex.common.bean.NovelShortcutBean
import com.garribex.common.bean.OneClickReadingBean
import io.reactivex.rxjava3.core.Flowable
import okhttp3.RequestBody
import retrofit2.http.Body

interface WebReadContract {

    interface View:BaseView{
        /**
         * Receives the BaseArrayBean<NovelShortcutBean> that Model.novelShortcut emits. That call
         * takes no arguments.
         */
        fun onSuccess(bean: BaseArrayBean<NovelShortcutBean>)
        fun onInsertFunctionSuccess(bean: BaseObjectBean<InsertFunctionLogBean>)
        /**
         * It shares its parameter type with onInsertFunctionSuccess, just as insertFunctionLog2
         * shares its body and reply types with insertFunctionLog. Only the choice of callback
         * tells the two log replies apart.
         */
        fun onInsertFunctionSuccess2(bean: BaseObjectBean<InsertFunctionLogBean>)
        fun onOneClickReadSuccess(bean: BaseObjectBean<OneClickReadingBean>)
        override fun showLoading()
        override fun hideLoading()
        override fun onError(errMessage: String)
    }

    interface Model{
        fun novelShortcut(): Flowable<BaseArrayBean<NovelShortcutBean>>
        fun insertFunctionLog(@Body requestBody: RequestBody): Flowable<BaseObjectBean<InsertFunctionLogBean>>
        fun oneClickReading(@Body requestBody: RequestBody): Flowable<BaseObjectBean<OneClickReadingBean>>
        fun insertFunctionLog2(@Body requestBody: RequestBody): Flowable<BaseObjectBean<InsertFunctionLogBean>>
    }

    interface Presenter{
        fun novelShortcut()
        fun insertFunctionLog(requestBody: RequestBody)
        fun oneClickReading(requestBody: RequestBody)
        fun insertFunctionLog2(requestBody: RequestBody)
    }
}
