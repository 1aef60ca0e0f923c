/*
 * Describes two notice list requests, each taking a RequestBody. Both results are bare beans with
 * no BaseObjectBean wrapper. The general notice list goes to onSuccess and member notices go to
 * onMemberNoticeSuccess.
 */
package com.garribex.network.contract

import com.garribex.common.base.BaseView
import com.garribex.common.bean.NovelMemberNoticeBean
import com.garribex.common.bean.NovelNoticeListBean
import io.reactivex.rxjava3.core.Flowable
import okhttp3.RequestBody

interface NoticeContract {
    interface Presenter {
        fun novelNotice(requestBody: RequestBody)
        fun novelMemberNotice(requestBody: RequestBody)
    }

    interface Model {
        /**
         * The same signature is declared in HomeContract. A shared implementation could therefore
         * satisfy both contracts.
         */
        fun novelNotice(requestBody: RequestBody): Flowable<NovelNoticeListBean>
        fun novelMemberNotice(requestBody: RequestBody): Flowable<NovelMemberNoticeBean>
    }

    interface View : BaseView {
        fun onSuccess(bean: NovelNoticeListBean)
        fun onMemberNoticeSuccess(bean: NovelMemberNoticeBean)
        override fun onError(errMessage: String)
        override fun showLoading()
        override fun hideLoading()
    }

}
