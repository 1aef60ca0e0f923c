/*
 * Logs function use and requests one-click reading, each through a FastReadModel that this
 * presenter owns. Both methods follow the same order. They return early without an attached view,
 * show loading, and bind the model's stream with RxScheduler.Flo_io_main and the view's
 * auto-dispose converter. They then deliver either the typed bean or the error string to the view.
 */
package com.garribex.network.presenter

import com.garribex.common.bean.BaseObjectBean
import com.garribex.common.bean.InsertFunctionLogBean
import com.garribex.common.bean.OneClickReadingBean
import com.garribex.common.base.BasePresenter
import com.garribex.network.contract.FastReadContract
import com.garribex.network.net.RxScheduler
import okhttp3.RequestBody
import unnamed.FastReadModel

class FastReadPresenter : BasePresenter<FastReadContract.View>(), FastReadContract.Presenter {
    private val model: FastReadContract.Model = FastReadModel()

    override fun insertFunctionLog(requestBody: RequestBody) {
        if (!isViewAttached()) return
        mView!!.showLoading()
        mView?.bindAutoDispose<BaseObjectBean<InsertFunctionLogBean>>()?.let {
            model.insertFunctionLog(requestBody)
                .compose(RxScheduler.Flo_io_main())
                .to(it)
                .subscribe({ m ->
                    mView!!.hideLoading()
                    // Loading is already hidden when onInsertFunctionSuccess runs, so a
                    // showLoading started inside that callback is not immediately cancelled by
                    // this method.
                    mView!!.onInsertFunctionSuccess(m)
                }) { t ->
                    mView!!.onError(t.toString())
                    mView!!.hideLoading()
                }
        }
    }

    override fun oneClickReading(requestBody: RequestBody) {
        if (!isViewAttached()) return
        mView!!.showLoading()
        mView?.bindAutoDispose<BaseObjectBean<OneClickReadingBean>>()?.let {
            model.oneClickReading(requestBody)
                .compose(RxScheduler.Flo_io_main())
                .to(it)
                .subscribe({ m ->
                    mView!!.onOneClickReadSuccess(m)
                    // In this method the order is reversed: onOneClickReadSuccess runs first and
                    // hideLoading last.
                    mView!!.hideLoading()
                }) { t ->
                    mView!!.onError(t.toString())
                    mView!!.hideLoading()
                }
        }
    }
}
