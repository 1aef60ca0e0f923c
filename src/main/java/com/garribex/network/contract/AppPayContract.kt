/*
 * Describes two payment requests, each keyed by an order UId string. The Model returns each one as
 * a Flowable of a BaseObjectBean, and the View gets each result through its own callback.
 */
package com.garribex.network.contract

import com.garribex.common.base.BaseView
import com.garribex.common.bean.AliPayBean
import com.garribex.common.bean.AppPayBean
import com.garribex.common.bean.BaseObjectBean
import io.reactivex.rxjava3.core.Flowable

interface AppPayContract {
    interface Presenter{
        fun wxAppPay(novelOrderUId: String)
        fun novelAliPay(novelOrderUId: String)
    }

    /**
     * The WeChat-style and Alipay-style methods have the same parameter but different result
     * beans. That is why the View cannot use one shared success method.
     */
    interface Model{
        fun wxAppPay(novelOrderUId: String):Flowable<BaseObjectBean<AppPayBean>>
        fun novelAliPay(novelOrderUId: String):Flowable<BaseObjectBean<AliPayBean>>
    }

    interface View : BaseView{
        fun onSuccess(bean: BaseObjectBean<AppPayBean>)
        fun onAliPaySuccess(bean: BaseObjectBean<AliPayBean>)
        override fun onError(errMessage: String)
        override fun showLoading()
        override fun hideLoading()
    }

}
