/*
 * Describes management of member notices. It fetches the list with a RequestBody, marks one notice
 * log as read and deletes one notice log. The last two take the log's UId string and return
 * untyped BaseObjectBean<Any>.
 */
package com.garribex.network.contract

import com.garribex.common.base.BaseView
import com.garribex.common.bean.BaseObjectBean
import com.garribex.common.bean.NovelMemberNoticeBean
import io.reactivex.rxjava3.core.Flowable
import okhttp3.RequestBody

interface NoticeMemberContract {
    interface Presenter {
        fun novelMemberNoticeIsRead(novelMemberNoticeLogUId: String)
        fun appDelete(novelMemberNoticeLogUId: String)
        fun novelMemberNotice(requestBody: RequestBody)
    }

    interface Model {
        /**
         * Marking as read and deleting have the same signature. The View separates their results
         * only through onIsReadSuccess and onDeleteSuccess.
         */
        fun novelMemberNoticeIsRead(novelMemberNoticeLogUId: String): Flowable<BaseObjectBean<Any>>
        fun appDelete(novelMemberNoticeLogUId: String): Flowable<BaseObjectBean<Any>>
        fun novelMemberNotice(requestBody: RequestBody): Flowable<NovelMemberNoticeBean>
    }

    interface View : BaseView {
        fun onMemberNoticeSuccess(bean: NovelMemberNoticeBean)
        fun onDeleteSuccess(bean: BaseObjectBean<Any>)
        fun onIsReadSuccess(bean: BaseObjectBean<Any>)
        override fun onError(errMessage: String)
        override fun showLoading()
        override fun hideLoading()
    }

}
