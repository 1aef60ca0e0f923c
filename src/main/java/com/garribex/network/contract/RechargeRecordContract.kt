/*
 * Defines the roles for listing purchase history. Model.purchaseHistory takes no arguments and
 * emits a BaseArrayBean of PurchaseHistoryBean, which the View receives in onSuccess once the
 * Presenter starts the request.
 */
package com.garribex.network.contract

import com.garribex.common.base.BaseView
import com.garribex.common.bean.BaseArrayBean
import com.garribex.common.bean.PurchaseHistoryBean
import io.reactivex.rxjava3.core.Flowable

interface RechargeRecordContract {

    interface View:BaseView{
        fun onSuccess(bean: BaseArrayBean<PurchaseHistoryBean>)
        override fun showLoading()
        override fun hideLoading()
        override fun onError(errMessage: String)
    }

    interface Model{
        fun purchaseHistory(): Flowable<BaseArrayBean<PurchaseHistoryBean>>
    }

    interface Presenter{
        fun purchaseHistory()
    }
}
