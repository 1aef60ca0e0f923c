/*
 * Fetches an ExtensionBean for a given dictValue through a SoftWareModel and passes the wrapped
 * result, or the error text, to the attached view while a loading indicator is shown.
 */
package com.garribex.network.presenter

import com.garribex.common.bean.ExtensionBean
import autodispose2.FlowableSubscribeProxy
import com.garribex.common.base.BasePresenter
import com.garribex.common.bean.BaseObjectBean
import com.garribex.network.contract.SoftWareContract
import com.garribex.network.net.RxScheduler
import unnamed.SoftWareModel

class SoftWarePresenter:BasePresenter<SoftWareContract.View>(),SoftWareContract.Presenter {

    private val model: SoftWareContract.Model = SoftWareModel()

    /**
     * dictValue is passed to the model unchanged, with no range check here.
     */
    override fun selectExtension(dictValue: Int) {
        if (!isViewAttached()) {
            return
        }
        mView!!.showLoading()
        mView?.run {
            val converter = bindAutoDispose<BaseObjectBean<ExtensionBean>>()
            converter?.let {
                model.selectExtension(dictValue)
                    .compose(RxScheduler.Flo_io_main())
                    .to<FlowableSubscribeProxy<BaseObjectBean<ExtensionBean>>>(it)
                    .subscribe(
                        {
                            // onSuccess gets the whole BaseObjectBean, so any check of its status
                            // fields is left to the view.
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

}
