/*
 * Requests the purchase history from a RechargeRecordModel and hands the resulting array bean, or
 * the error text, to the attached view, showing loading for the duration of the call.
 */
package com.garribex.network.presenter

import com.garribex.common.bean.PurchaseHistoryBean
import autodispose2.FlowableSubscribeProxy
import com.garribex.common.base.BasePresenter
import com.garribex.common.bean.BaseArrayBean
import com.garribex.network.contract.RechargeRecordContract
import com.garribex.network.net.RxScheduler
import unnamed.RechargeRecordModel

class RechargeRecordPresenter:BasePresenter<RechargeRecordContract.View>(),RechargeRecordContract.Presenter {

    private val model: RechargeRecordContract.Model = RechargeRecordModel()

    override fun purchaseHistory() {
        // Returns before touching the view or the model when no view is attached, so no request is
        // sent.
        if (!isViewAttached()) {
            return
        }
        mView!!.showLoading()
        mView?.run {
            val converter = bindAutoDispose<BaseArrayBean<PurchaseHistoryBean>>()
            converter?.let {
                model.purchaseHistory()
                    .compose(RxScheduler.Flo_io_main())
                    .to<FlowableSubscribeProxy<BaseArrayBean<PurchaseHistoryBean>>>(it)
                    .subscribe(
                        {
                            // The view receives the whole BaseArrayBean, wrapper included, and
                            // loading is hidden only after the view has handled it.
                            mView!!.onSuccess(it)
                            mView!!.hideLoading()
                        },
                        {
                            mView!!.onError(it.toString())
                            mView!!.hideLoading()
                        }
                    )
            }
        }
    }

}
