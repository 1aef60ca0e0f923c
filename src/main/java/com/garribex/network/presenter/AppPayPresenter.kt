/*
 * Requests payment data for an order through AppPayModel, with one method per payment channel, and
 * hands the result to the attached view. Both methods follow the same sequence: attached check,
 * showLoading, converter from the view, then a subscription whose success and error branches each
 * end with hideLoading. The two channels differ only in model call, result type and success
 * callback, and their errors share onError.
 */
package com.garribex.network.presenter

import com.garribex.common.bean.AliPayBean
import com.garribex.common.bean.AppPayBean
import com.garribex.common.bean.BaseObjectBean
import com.garribex.common.base.BasePresenter
import com.garribex.network.contract.AppPayContract
import com.garribex.network.net.RxScheduler

import unnamed.AppPayModel

/**
 * <p>描述：充值的Presenter</p>
 */
class AppPayPresenter : BasePresenter<AppPayContract.View>(), AppPayContract.Presenter {
    private val model: AppPayContract.Model = AppPayModel()

    /**
     * 微信充值
     */
    override fun wxAppPay(novelOrderUId: String) {
        // Returning here also skips showLoading, so nothing is left showing when no view is
        // attached.
        if (!isViewAttached) return
        mView!!.showLoading()
        val converter = mView?.bindAutoDispose<BaseObjectBean<AppPayBean>>() ?: return
        model.wxAppPay(novelOrderUId)
                .compose(RxScheduler.Flo_io_main())
                .to(converter)
                .subscribe({ o ->
                    mView!!.onSuccess(o)
                    mView!!.hideLoading()
                }) { throwable ->
                    mView!!.onError(throwable.toString())
                    mView!!.hideLoading()
                }
    }

    /**
     * 支付宝充值
     */
    override fun novelAliPay(novelOrderUId: String) {
        if (!isViewAttached) return
        mView!!.showLoading()
        val converter = mView?.bindAutoDispose<BaseObjectBean<AliPayBean>>() ?: return
        // The order identifier goes to the model unchanged, and the success result goes to
        // onAliPaySuccess rather than onSuccess.
        model.novelAliPay(novelOrderUId)
                .compose(RxScheduler.Flo_io_main())
                .to(converter)
                .subscribe({ o ->
                    mView!!.onAliPaySuccess(o)
                    mView!!.hideLoading()
                }) { throwable ->
                    mView!!.onError(throwable.toString())
                    mView!!.hideLoading()
                }
    }
}
