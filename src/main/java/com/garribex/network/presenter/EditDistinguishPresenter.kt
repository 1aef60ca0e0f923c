/*
 * Sends three kinds of request from the view to an EditDistinguishModel that this presenter
 * creates itself: a function log insert, a one-click reading request and a multipart picture
 * upload. Each method returns at once when no view is attached. Otherwise it shows loading and
 * subscribes to the model's stream through RxScheduler.Flo_io_main and the view's auto-dispose
 * binding. Both outcomes end with hideLoading, and a failure reaches the view only as the
 * throwable's toString text.
 */
package com.garribex.network.presenter

import com.garribex.common.bean.BaseObjectBean
import com.garribex.common.bean.InsertFunctionLogBean
import com.garribex.common.bean.OneClickReadingBean
import com.garribex.common.base.BasePresenter
import com.garribex.network.contract.EditDistinguishContract
import com.garribex.network.net.RxScheduler
import okhttp3.MultipartBody
import okhttp3.RequestBody
import unnamed.EditDistinguishModel

class EditDistinguishPresenter : BasePresenter<EditDistinguishContract.View>(),
    EditDistinguishContract.Presenter {
    /**
     * Built once per presenter, so every request made by this presenter goes through the same
     * model instance.
     */
    private val model: EditDistinguishContract.Model = EditDistinguishModel()

    override fun insertFunctionLog(requestBody: RequestBody) {
        if (!isViewAttached()) return
        mView!!.showLoading()
        // The request is made only when bindAutoDispose yields a non-null value, which is then
        // passed to to() so the subscription follows the view's binding.
        mView?.bindAutoDispose<BaseObjectBean<InsertFunctionLogBean>>()?.let {
            model.insertFunctionLog(requestBody)
                .compose(RxScheduler.Flo_io_main())
                .to(it)
                .subscribe({ m ->
                    mView!!.hideLoading()
                    // Here loading is hidden before the success callback, while the other two
                    // methods hide it after notifying the view.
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
                    mView!!.hideLoading()
                }) { t ->
                    mView!!.onError(t.toString())
                    mView!!.hideLoading()
                }
        }
    }

    /**
     * The list of parts is passed to the model unchanged, and the untyped (Any) response reaches
     * the view through onSuccess.
     */
    override fun appUploadPicture(multiMap: MutableList<MultipartBody.Part>) {
        if (!isViewAttached()) return
        mView!!.showLoading()
        mView?.bindAutoDispose<BaseObjectBean<Any>>()?.let {
            model.appUploadPicture(multiMap)
                .compose(RxScheduler.Flo_io_main())
                .to(it)
                .subscribe({ m ->
                    mView!!.onSuccess(m)
                    mView!!.hideLoading()
                }) { t ->
                    mView!!.onError(t.toString())
                    mView!!.hideLoading()
                }
        }
    }
}
