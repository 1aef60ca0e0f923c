/*
 * Describes a cancellation request with no parameters. Its result is an untyped
 * BaseObjectBean<Any>, which reaches the View through onSuccess.
 */
package com.garribex.network.contract

import com.garribex.common.base.BaseView
import com.garribex.common.bean.BaseObjectBean
import io.reactivex.rxjava3.core.Flowable

interface CancellationContract {
    interface Presenter{
        fun cancellation()
    }

    interface Model{
        fun cancellation():Flowable<BaseObjectBean<Any>>
    }

    interface View : BaseView{
        fun onSuccess(bean: BaseObjectBean<Any>)
        override fun onError(errMessage: String)
        override fun showLoading()
        override fun hideLoading()
    }

}
