/*
 * Fetches notice data for an attached view. Each call shows loading, runs the matching
 * NoticeContract.Model request through the shared RxScheduler transformer, and reports either the
 * result or the error text before hiding loading. Both methods use the same model and differ only
 * in the model call, the bean type and the success callback.
 */
package com.garribex.network.presenter

import com.garribex.common.base.BasePresenter
import com.garribex.common.bean.NovelMemberNoticeBean
import com.garribex.common.bean.NovelNoticeListBean
import com.garribex.network.contract.NoticeContract
import com.garribex.network.net.RxScheduler

import okhttp3.RequestBody

import unnamed.NoticeModel

class NoticePresenter : BasePresenter<NoticeContract.View>(), NoticeContract.Presenter {
    /**
     * This model is created with the presenter, so every request from this instance goes through
     * the same NoticeModel.
     */
    private val model: NoticeContract.Model = NoticeModel()
    override fun novelNotice(requestBody: RequestBody) {
        // If no view is attached, the call ends here silently: no loading is shown and no request
        // is made.
        if (!isViewAttached()) return
        mView!!.showLoading()
        mView?.bindAutoDispose<NovelNoticeListBean>()?.let {
            model.novelNotice(requestBody)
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

    override fun novelMemberNotice(requestBody: RequestBody) {
        if (!isViewAttached()) return
        mView!!.showLoading()
        // Member notices use their own bean type and report through onMemberNoticeSuccess instead
        // of onSuccess.
        mView?.bindAutoDispose<NovelMemberNoticeBean>()?.let {
            model.novelMemberNotice(requestBody)
                .compose(RxScheduler.Flo_io_main())
                .to(it)
                .subscribe({
                    mView!!.onMemberNoticeSuccess(it)
                    mView!!.hideLoading()
                }, {
                    mView!!.onError(it.toString())
                    mView!!.hideLoading()
                })
        }
    }
}
