/*
 * Sends a cancellation request through CancellationModel and reports the outcome to the attached
 * view. The success payload is typed as BaseObjectBean<Any>, so the view gets the response with no
 * specific data type, and failures reach onError as the throwable's string.
 */
package com.garribex.network.presenter

import com.garribex.common.bean.BaseObjectBean
import com.garribex.common.base.BasePresenter
import com.garribex.network.contract.CancellationContract
import com.garribex.network.net.RxScheduler

import unnamed.CancellationModel

/**
 * <p>描述：注销的Presenter</p>
 */
class CancellationPresenter : BasePresenter<CancellationContract.View>(), CancellationContract.Presenter {
    private val model: CancellationContract.Model = CancellationModel()

    /**
     * 注销
     */
    override fun cancellation() {
        if (!isViewAttached) return
        mView!!.showLoading()
        val converter = mView?.bindAutoDispose<BaseObjectBean<Any>>() ?: return
        model.cancellation()
                .compose(RxScheduler.Flo_io_main())
                .to(converter)
                .subscribe({ o ->
                    mView!!.onSuccess(o)
                    // hideLoading comes after onSuccess, so the view handles the result while
                    // loading is still shown.
                    mView!!.hideLoading()
                }) { throwable ->
                    mView!!.onError(throwable.toString())
                    mView!!.hideLoading()
                }
    }
}
