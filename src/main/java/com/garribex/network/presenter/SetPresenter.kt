/*
 * Loads the user info and uploads a head portrait through a SetModel, each as one Flowable
 * subscription bound to the view's lifecycle scope. Results go back to the attached view: user
 * info to onSuccess and the upload response to onUpLoadSuccess. Loading is shown before the
 * request and hidden after the view has been told.
 */
package com.garribex.network.presenter

import com.garribex.common.bean.UserInfoBean
import autodispose2.FlowableSubscribeProxy
import com.garribex.common.base.BasePresenter
import com.garribex.common.bean.BaseObjectBean
import com.garribex.network.contract.SetContract
import com.garribex.network.net.RxScheduler
import okhttp3.MultipartBody
import unnamed.SetModel

class SetPresenter:BasePresenter<SetContract.View>(),SetContract.Presenter {

    private val model: SetContract.Model = SetModel()

    override fun getUserInfo() {
        if (!isViewAttached()) {
            return
        }
        mView!!.showLoading()
        mView?.run {
            // The converter's type must match the model's Flowable element type,
            // BaseObjectBean<UserInfoBean>, or the to() call will not compile.
            val converter = bindAutoDispose<BaseObjectBean<UserInfoBean>>()
            converter?.let {
                model.getUserInfo()
                    .compose(RxScheduler.Flo_io_main())
                    .to<FlowableSubscribeProxy<BaseObjectBean<UserInfoBean>>>(it)
                    .subscribe(
                        {
                            mView!!.onSuccess(it)
                            mView!!.hideLoading()
                        },
                        {
                            mView!!.onError(it.toString())
                            mView!!.hideLoading()
                        }
                    )
            }
        }
    }

    /**
     * Takes a single multipart part that the caller has already built; this method only forwards
     * it to the model.
     */
    override fun uploadHeadPortrait(body: MultipartBody.Part) {
        if (!isViewAttached()) {
            return
        }
        mView!!.showLoading()
        mView?.run {
            val converter = bindAutoDispose<BaseObjectBean<Any>>()
            converter?.let {
                model.uploadHeadPortrait(body)
                    .compose(RxScheduler.Flo_io_main())
                    .to<FlowableSubscribeProxy<BaseObjectBean<Any>>>(it)
                    .subscribe(
                        {
                            mView!!.onUpLoadSuccess(it)
                            mView!!.hideLoading()
                        },
                        {
                            // Errors are reported as the throwable's string form before loading is
                            // hidden, the same order as on the success path.
                            mView!!.onError(it.toString())
                            mView!!.hideLoading()
                        }
                    )
            }
        }
    }

}
