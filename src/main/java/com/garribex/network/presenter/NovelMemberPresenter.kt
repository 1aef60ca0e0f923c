/*
 * Backs the membership purchase flow: listing membership options, creating an order, and
 * requesting wxAppPay or novelAliPay payment data for an order UId. Each method checks that the
 * view is attached and shows loading. It then runs one model call through the shared RxScheduler
 * transformer and the view's bindAutoDispose converter, calls one view callback and hides loading.
 * Nothing in this class links an order result to a payment call, because the caller passes the
 * novelOrderUId in.
 */
package com.garribex.network.presenter

import com.garribex.common.bean.AliPayBean
import com.garribex.common.bean.AppPayBean
import com.garribex.common.bean.CreateOrderBean
import com.garribex.common.bean.NovelMemberListBean
import com.garribex.common.base.BasePresenter
import com.garribex.common.bean.BaseArrayBean
import com.garribex.common.bean.BaseObjectBean
import com.garribex.network.contract.NovelMemberContract
import com.garribex.network.net.RxScheduler

import okhttp3.RequestBody

import unnamed.NovelMemberModel

class NovelMemberPresenter : BasePresenter<NovelMemberContract.View>(),
    NovelMemberContract.Presenter {
    private val model: NovelMemberContract.Model = NovelMemberModel()
    override fun novelMemberList() {
        if (!isViewAttached()) return
        mView!!.showLoading()
        // The list result arrives wrapped in BaseArrayBean, while the order and payment results
        // use BaseObjectBean.
        mView?.bindAutoDispose<BaseArrayBean<NovelMemberListBean>>()?.let {
            model.novelMemberList()
                .compose(RxScheduler.Flo_io_main())
                .to(it)
                .subscribe({
                    mView!!.onSuccess(it)
                    mView!!.hideLoading()
                }, {
                    mView!!.onError(it.toString())
                    mView!!.hideLoading()
                })
        }
    }

    override fun createOrder(requestBody: RequestBody) {
        if (!isViewAttached()) return
        mView!!.showLoading()
        mView?.bindAutoDispose<BaseObjectBean<CreateOrderBean>>()?.let {
            model.createOrder(requestBody)
                .compose(RxScheduler.Flo_io_main())
                .to(it)
                .subscribe({
                    mView!!.onCreateOrderSuccess(it)
                    mView!!.hideLoading()
                }, {
                    mView!!.onError(it.toString())
                    mView!!.hideLoading()
                })
        }
    }

    /**
     * This method takes only the order UId, not a request body. Both payment calls have the same
     * shape and differ only in the model call, the bean type and the view callback.
     */
    override fun wxAppPay(novelOrderUId: String) {
        if (!isViewAttached()) return
        mView!!.showLoading()
        mView?.bindAutoDispose<BaseObjectBean<AppPayBean>>()?.let {
            model.wxAppPay(novelOrderUId)
                .compose(RxScheduler.Flo_io_main())
                .to(it)
                .subscribe({
                    mView!!.onWxSuccess(it)
                    mView!!.hideLoading()
                }, {
                    mView!!.onError(it.toString())
                    mView!!.hideLoading()
                })
        }
    }

    override fun novelAliPay(novelOrderUId: String) {
        if (!isViewAttached()) return
        mView!!.showLoading()
        mView?.bindAutoDispose<BaseObjectBean<AliPayBean>>()?.let {
            model.novelAliPay(novelOrderUId)
                .compose(RxScheduler.Flo_io_main())
                .to(it)
                .subscribe({
                    mView!!.onAliPaySuccess(it)
                    mView!!.hideLoading()
                }, {
                    mView!!.onError(it.toString())
                    mView!!.hideLoading()
                })
        }
    }
}
