/*
 * Forwards two request bodies to a ReadH5Model and reports each response to the attached view.
 * Both methods follow the same path: check that a view is attached, show loading, build a
 * lifecycle-bound converter, run the model's Flowable through RxScheduler's transformer and the
 * AutoDispose proxy, then hand either the result or the error text back to the view.
 */
package com.garribex.network.presenter

import com.garribex.common.bean.InsertFunctionLogBean
import com.garribex.common.bean.OneClickReadingBean
import autodispose2.FlowableSubscribeProxy
import com.garribex.common.base.BasePresenter
import com.garribex.common.bean.BaseObjectBean
import com.garribex.network.contract.ReadH5Contract
import com.garribex.network.net.RxScheduler
import okhttp3.RequestBody
import unnamed.ReadH5Model

class ReadH5Presenter:BasePresenter<ReadH5Contract.View>(),ReadH5Contract.Presenter {

    /**
     * Created together with the presenter, so each presenter instance owns its own model.
     */
    private val model: ReadH5Contract.Model = ReadH5Model()

    override fun insertFunctionLog(requestBody: RequestBody) {
        if (!isViewAttached()) {
            return
        }
        mView!!.showLoading()
        mView?.run {
            // The AutoDispose converter ties the subscription to a scope, so the stream is
            // disposed when that scope ends; if the converter is null, no request is sent.
            val converter = bindAutoDispose<BaseObjectBean<InsertFunctionLogBean>>()
            converter?.let {
                model.insertFunctionLog(requestBody)
                    .compose(RxScheduler.Flo_io_main())
                    .to<FlowableSubscribeProxy<BaseObjectBean<InsertFunctionLogBean>>>(it)
                    .subscribe(
                        {
                            // Loading is hidden before the success callback here, while the error
                            // path reports first and hides afterwards.
                            mView!!.hideLoading()
                            mView!!.onInsertFunctionSuccess(it)
                        },
                        {
                            mView!!.onError(it.toString())
                            mView!!.hideLoading()
                        }
                    )
            }
        }
    }

    override fun oneClickReading(requestBody: RequestBody) {
        if (!isViewAttached()) {
            return
        }
        mView!!.showLoading()
        mView?.run {
            val converter = bindAutoDispose<BaseObjectBean<OneClickReadingBean>>()
            converter?.let {
                model.oneClickReading(requestBody)
                    .compose(RxScheduler.Flo_io_main())
                    .to<FlowableSubscribeProxy<BaseObjectBean<OneClickReadingBean>>>(it)
                    .subscribe(
                        {
                            mView!!.hideLoading()
                            mView!!.onOneClickReadSuccess(it)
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
