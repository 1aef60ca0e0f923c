/*
 * Describes the membership purchase screen. It lists membership options, creates an order from a
 * RequestBody, and starts WeChat-style or Alipay-style payment for an order UId string. Each of
 * the four requests has its own result bean and View callback.
 */
package com.garribex.network.contract

import com.garribex.common.base.BaseView
import com.garribex.common.bean.AliPayBean
import com.garribex.common.bean.AppPayBean
import com.garribex.common.bean.BaseArrayBean
import com.garribex.common.bean.BaseObjectBean
import com.garribex.common.bean.CreateOrderBean
import com.garribex.common.bean.NovelMemberListBean
import io.reactivex.rxjava3.core.Flowable
import okhttp3.RequestBody

interface NovelMemberContract {
    interface Presenter {
        fun novelMemberList()
        /**
         * The payment methods take the order's UId as a String, while createOrder takes a
         * RequestBody and reports a CreateOrderBean.
         */
        fun wxAppPay(novelOrderUId: String)
        fun novelAliPay(novelOrderUId: String)
        fun createOrder(requestBody: RequestBody)
    }

    interface Model {
        fun novelMemberList(): Flowable<BaseArrayBean<NovelMemberListBean>>
        fun wxAppPay(novelOrderUId: String): Flowable<BaseObjectBean<AppPayBean>>
        fun novelAliPay(novelOrderUId: String): Flowable<BaseObjectBean<AliPayBean>>
        fun createOrder(requestBody: RequestBody): Flowable<BaseObjectBean<CreateOrderBean>>

    }

    interface View : BaseView {
        /**
         * The generic onSuccess receives the novelMemberList array. The payment and order results
         * use the named callbacks below.
         */
        fun onSuccess(bean: BaseArrayBean<NovelMemberListBean>)
        fun onWxSuccess(bean: BaseObjectBean<AppPayBean>)
        fun onAliPaySuccess(bean: BaseObjectBean<AliPayBean>)
        fun onCreateOrderSuccess(bean: BaseObjectBean<CreateOrderBean>)
        override fun onError(errMessage: String)
        override fun showLoading()
        override fun hideLoading()
    }

}
