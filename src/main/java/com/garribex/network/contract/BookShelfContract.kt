/*
 * Describes a single bookshelf list request. A caller-built RequestBody goes in through
 * Presenter.appList, the Model answers with a Flowable of an array bean, and the View receives
 * that bean in onSuccess.
 */
package com.garribex.network.contract

import com.garribex.common.base.BaseView
import com.garribex.common.bean.BaseArrayBean
import com.garribex.common.bean.NovelBookShelfBean
import io.reactivex.rxjava3.core.Flowable
import okhttp3.RequestBody

interface BookShelfContract {
    interface Presenter{
        fun appList(requestBody: RequestBody)
    }

    interface Model{
        fun appList(requestBody: RequestBody):Flowable<BaseArrayBean<NovelBookShelfBean>>

    }

    interface View : BaseView{
        fun onSuccess(bean: BaseArrayBean<NovelBookShelfBean>)
        override fun onError(errMessage: String)
        override fun showLoading()
        override fun hideLoading()
    }

}
