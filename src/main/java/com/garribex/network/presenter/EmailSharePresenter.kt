/*
 * Asks EmailShareModel to send the given content to a mail address and reports the untyped result
 * or the error text to the view.
 */
package com.garribex.network.presenter

import com.garribex.common.bean.BaseObjectBean
import com.garribex.common.base.BasePresenter
import com.garribex.network.contract.EmailShareContract
import com.garribex.network.net.RxScheduler
import unnamed.EmailShareModel

class EmailSharePresenter : BasePresenter<EmailShareContract.View>(), EmailShareContract.Presenter {
    private val model: EmailShareContract.Model = EmailShareModel()

    /**
     * Does nothing when no view is attached. Otherwise it shows loading, subscribes through the
     * view's auto-dispose binding, and calls hideLoading on both paths after notifying the view.
     */
    override fun sendMailbox(context: String, mailAddress: String) {
        if (!isViewAttached()) return
        mView!!.showLoading()
        mView?.bindAutoDispose<BaseObjectBean<Any>>()?.let {
            model.sendMailbox(context, mailAddress)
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
