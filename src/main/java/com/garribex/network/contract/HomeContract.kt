/*
 * Describes the home screen's data requests. Four advert lookups share one signature, and the
 * other requests cover notices, member notices, the function list and an extension entry. Each
 * Model method returns a Flowable whose element type matches exactly one View callback. Because of
 * this, results from concurrent requests reach separate handlers even when their types are the
 * same.
 */
package com.garribex.network.contract

import com.garribex.common.base.BaseView
import com.garribex.common.bean.BaseArrayBean
import com.garribex.common.bean.BaseObjectBean
import com.garribex.common.bean.ExtensionBean
import com.garribex.common.bean.NovelAdvertsBean
import com.garribex.common.bean.NovelFunctionBean
import com.garribex.common.bean.NovelMemberNoticeBean
import com.garribex.common.bean.NovelNoticeListBean
import io.reactivex.rxjava3.core.Flowable
import okhttp3.RequestBody

interface HomeContract {
    interface Presenter {
        /**
         * All four advert methods take an Int classify value and return the same bean type. Only
         * the method name decides which View callback receives the result. For example,
         * novelAdvert5One pairs with onAdvert5Success.
         */
        fun novelAdvert2One(novelAdvertClassify: Int)
        fun novelAdvertOne(novelAdvertClassify: Int)
        fun novelAdvert5One(novelAdvertClassify: Int)
        fun novelAdvert6One(novelAdvertClassify: Int)
        fun novelNotice(requestBody: RequestBody)
        fun novelFunction()
        fun novelMemberNotice(requestBody: RequestBody)
        fun selectExtension(dictValue: Int)
    }

    interface Model {
        fun novelAdvert2One(novelAdvertClassify: Int): Flowable<BaseObjectBean<NovelAdvertsBean>>
        fun novelAdvertOne(novelAdvertClassify: Int): Flowable<BaseObjectBean<NovelAdvertsBean>>
        fun novelAdvert5One(novelAdvertClassify: Int): Flowable<BaseObjectBean<NovelAdvertsBean>>
        fun novelAdvert6One(novelAdvertClassify: Int): Flowable<BaseObjectBean<NovelAdvertsBean>>
        /**
         * Both notice results are bare beans, not wrapped in BaseObjectBean, so the View gets them
         * without the common wrapper.
         */
        fun novelNotice(requestBody: RequestBody): Flowable<NovelNoticeListBean>
        fun novelFunction(): Flowable<BaseArrayBean<NovelFunctionBean>>
        fun novelMemberNotice(requestBody: RequestBody): Flowable<NovelMemberNoticeBean>
        /**
         * The dictValue is passed through unchanged, and the resulting ExtensionBean is delivered
         * to onSoftWareSuccess.
         */
        fun selectExtension(dictValue: Int): Flowable<BaseObjectBean<ExtensionBean>>
    }

    interface View : BaseView {
        fun onAdvert2Success(bean: BaseObjectBean<NovelAdvertsBean>)
        fun onAdvertSuccess(bean: BaseObjectBean<NovelAdvertsBean>)
        fun onAdvert5Success(bean: BaseObjectBean<NovelAdvertsBean>)
        fun onAdvert6Success(bean: BaseObjectBean<NovelAdvertsBean>)
        fun onNovelNoticeSuccess(bean: NovelNoticeListBean)
        /**
         * The name is generic, but this receives the novelFunction array result.
         */
        fun onSuccess(bean: BaseArrayBean<NovelFunctionBean>)
        fun onMemberNoticeSuccess(bean: NovelMemberNoticeBean)
        fun onSoftWareSuccess(bean: BaseObjectBean<ExtensionBean>)

        override fun onError(errMessage: String)
        override fun showLoading()
        override fun hideLoading()
    }

}
