/*
 * Defines the roles for a notice list: fetching notices from a RequestBody, marking one as read
 * and deleting one. The list reply is decoded straight into NovelNoticeListBean rather than a
 * BaseObjectBean wrapper.
 */
package com.garribex.network.contract

import com.garribex.common.base.BaseView
import com.garribex.common.bean.BaseObjectBean
import com.garribex.common.bean.NovelNoticeListBean
import io.reactivex.rxjava3.core.Flowable
import okhttp3.RequestBody

interface SystemNoticeContract {

    interface View:BaseView{
        fun onMemberNoticeSuccess(bean: NovelNoticeListBean)
        fun onIsReadSuccess(bean: BaseObjectBean<Any>)
        fun onDeleteSuccess(bean: BaseObjectBean<Any>)
        override fun showLoading()
        override fun hideLoading()
        override fun onError(errMessage: String)
    }

    interface Model{
        fun novelNotice(requestBody: RequestBody): Flowable<NovelNoticeListBean>
        /**
         * Both take the same notice-log id string and emit an untyped BaseObjectBean<Any>.
         */
        fun novelNoticeIsRead(novelNoticeLogUId: String): Flowable<BaseObjectBean<Any>>
        fun novelNoticeAppDelete(novelNoticeLogUId: String): Flowable<BaseObjectBean<Any>>
    }

    interface Presenter{
        fun novelNotice(requestBody: RequestBody)
        fun novelNoticeIsRead(novelNoticeLogUId: String)
        fun novelNoticeAppDelete(novelNoticeLogUId: String)
    }
}
