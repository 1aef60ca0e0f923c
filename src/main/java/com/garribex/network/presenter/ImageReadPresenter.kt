/*
 * Sends request bodies to an ImageReadModel and reports the results to an ImageReadContract.View.
 * Both methods use the same sequence: attach check, showLoading, subscribe through the view's
 * converter, then the data callback or onError, with hideLoading last.
 */
package com.garribex.network.presenter

import com.garribex.common.bean.OneClickReadingBean
import com.garribex.common.base.BasePresenter
import com.garribex.common.bean.BaseObjectBean
import com.garribex.network.contract.ImageReadContract
import com.garribex.network.net.RxScheduler

import io.reactivex.rxjava3.functions.Consumer

import okhttp3.RequestBody

import unnamed.ImageReadModel

class ImageReadPresenter : BasePresenter<ImageReadContract.View>(), ImageReadContract.Presenter {

    private val model: ImageReadContract.Model = ImageReadModel()

    override fun oneClickReading(requestBody: RequestBody) {
        if (!isViewAttached()) return
        mView!!.showLoading()
        // The result arrives as BaseObjectBean<OneClickReadingBean> and goes to
        // onOneClickReadSuccess. Failures go to the shared onError as the throwable's text.
        mView?.bindAutoDispose<BaseObjectBean<OneClickReadingBean>>()?.let { converter ->
            model.oneClickReading(requestBody).compose(RxScheduler.Flo_io_main())
                .to(converter).subscribe(Consumer {
                    mView!!.onOneClickReadSuccess(it)
                    mView!!.hideLoading()
                }, Consumer {
                    mView!!.onError(it.toString())
                    mView!!.hideLoading()
                })
        }
    }

    override fun updateFunctionLog(requestBody: RequestBody) {
        if (!isViewAttached()) return
        mView!!.showLoading()
        // The payload type is Any, so the view gets the wrapper bean without a typed body. This
        // logging call still shows and hides the loading indicator, just like the read request.
        mView?.bindAutoDispose<BaseObjectBean<Any>>()?.let { converter ->
            model.updateFunctionLog(requestBody).compose(RxScheduler.Flo_io_main())
                .to(converter).subscribe(Consumer {
                    mView!!.onUpdateFunctionSuccess(it)
                    mView!!.hideLoading()
                }, Consumer {
                    mView!!.onError(it.toString())
                    mView!!.hideLoading()
                })
        }
    }
}
