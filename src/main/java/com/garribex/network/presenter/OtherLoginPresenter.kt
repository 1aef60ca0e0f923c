/*
 * Runs login and the getOne lookup for an OtherLoginContract.View, using OtherLoginModel. Each
 * call is skipped entirely when no view is attached. Otherwise loading is shown and the model's
 * stream goes through the RxScheduler transformer and the view's bindAutoDispose converter. An
 * emitted result goes to a success callback and a failure goes to onError, each followed by
 * hideLoading.
 */
package com.garribex.network.presenter

import com.garribex.common.base.BasePresenter
import com.garribex.common.bean.LoginBean
import com.garribex.common.bean.NovelAboutTypeBean
import com.garribex.network.contract.OtherLoginContract
import com.garribex.network.net.RxScheduler

import okhttp3.RequestBody

import unnamed.OtherLoginModel

class OtherLoginPresenter : BasePresenter<OtherLoginContract.View>(), OtherLoginContract.Presenter {
    private val model: OtherLoginContract.Model = OtherLoginModel()

    override fun login(requestBody: RequestBody) {
        if (!isViewAttached()) return
        mView!!.showLoading()
        mView?.bindAutoDispose<LoginBean>()?.let {
            model.login(requestBody)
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

    /**
     * The flag is passed straight to the model without being interpreted here, and the result
     * reaches the view through onOneSuccess.
     */
    override fun getOne(novelAboutType: Boolean) {
        if (!isViewAttached()) return
        mView!!.showLoading()
        mView?.bindAutoDispose<NovelAboutTypeBean>()?.let {
            model.getOne(novelAboutType)
                .compose(RxScheduler.Flo_io_main())
                .to(it)
                .subscribe({
                    mView!!.onOneSuccess(it)
                    mView!!.hideLoading()
                }, {
                    // Only the error's string form is passed on, so the view cannot tell error
                    // types apart by class.
                    mView!!.onError(it.toString())
                    mView!!.hideLoading()
                })
        }
    }

}
