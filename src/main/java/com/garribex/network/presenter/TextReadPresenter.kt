/*
 * Uploads book files and word parts, records a function log and requests one-click reading through
 * an owned TextReadModel, reporting each result to the attached view. Each method checks that a
 * view is attached, shows loading and subscribes through the view's auto-dispose converter. On
 * success it hides loading before calling its specific callback, while on failure it calls onError
 * with the throwable's text before hiding loading. Only uploadBook writes Log entries.
 */
package com.garribex.network.presenter

import com.garribex.common.bean.BaseObjectBean
import com.garribex.common.bean.InsertFunctionLogBean
import com.garribex.common.bean.OneClickReadingBean
import android.util.Log

import com.garribex.common.base.BasePresenter
import com.garribex.network.contract.TextReadContract
import com.garribex.network.net.RxScheduler

import okhttp3.MultipartBody
import okhttp3.RequestBody

import unnamed.TextReadModel

class TextReadPresenter : BasePresenter<TextReadContract.View>(), TextReadContract.Presenter {//网络请求，返回数据

    private val model: TextReadContract.Model = TextReadModel()


    override fun uploadBook(body: MultipartBody.Part) {
        if (!isViewAttached()) return
        mView!!.showLoading()
        // Logs under the tag "uploadBook--" when the request starts, on success, and with the
        // throwable's text on failure.
        Log.i("uploadBook--", "uploadBook")
        mView?.bindAutoDispose<BaseObjectBean<Any>>()?.let {
            model.uploadBook(body).compose(RxScheduler.Flo_io_main())
                .to(it)
                .subscribe(
                    { bean ->
                        Log.i("uploadBook--", "onSuccess")
                        // Loading is hidden before onSuccess here, the reverse of the error
                        // branch, so the spinner is already gone when the view handles the result.
                        mView!!.hideLoading()
                        mView!!.onSuccess(bean)
                    },
                    { throwable ->
                        Log.i("uploadBook--", throwable.toString())
                        mView!!.onError(throwable.toString())
                        mView!!.hideLoading()
                    }
                )
        }
    }

    /**
     * Sends the whole list of multipart parts in one request, and the list goes to the model as
     * given, including when it is empty.
     */
    override fun appUploadWord(multiMap: List<MultipartBody.Part>) {
        if (!isViewAttached()) return
        mView!!.showLoading()
        mView?.bindAutoDispose<BaseObjectBean<Any>>()?.let {
            model.appUploadWord(multiMap).compose(RxScheduler.Flo_io_main()).to(it)
                .subscribe(
                    { uploadBean ->
                        mView!!.hideLoading()
                        mView!!.onUploadSuccess(uploadBean)
                    },
                    { throwable ->
                        mView!!.onError(throwable.toString())
                        mView!!.hideLoading()
                    }
                )
        }
    }

    /**
     * The view receives the full BaseObjectBean wrapping InsertFunctionLogBean, not the unwrapped
     * payload.
     */
    override fun insertFunctionLog(requestBody: RequestBody) {
        if (!isViewAttached()) return
        mView!!.showLoading()
        mView?.bindAutoDispose<BaseObjectBean<InsertFunctionLogBean>>()?.let {
            model.insertFunctionLog(requestBody).compose(RxScheduler.Flo_io_main()).to(it)
                .subscribe(
                    { baseBean ->
                        mView!!.hideLoading()
                        mView!!.onInsertFunctionSuccess(baseBean)
                    },
                    { throwable ->
                        mView!!.onError(throwable.toString())
                        mView!!.hideLoading()
                    }
                )
        }
    }

    /**
     * Takes a prepared RequestBody, and success delivers the wrapper holding OneClickReadingBean
     * to onOneClickReadSuccess.
     */
    override fun oneClickReading(requestBody: RequestBody) {
        if (!isViewAttached()) return
        mView!!.showLoading()
        mView?.bindAutoDispose<BaseObjectBean<OneClickReadingBean>>()?.let {
            model.oneClickReading(requestBody).compose(RxScheduler.Flo_io_main()).to(it)
                .subscribe(
                    { baseBean ->
                        mView!!.hideLoading()
                        mView!!.onOneClickReadSuccess(baseBean)
                    },
                    { throwable ->
                        mView!!.onError(throwable.toString())
                        mView!!.hideLoading()
                    }
                )
        }
    }
}
