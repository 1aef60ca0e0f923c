/*
 * Defines the roles for fetching an extension record chosen by an integer dictValue. The Model
 * emits it wrapped in BaseObjectBean, and the View receives it through onSuccess.
 */
package com.garribex.network.contract

import com.garribex.common.base.BaseView
import com.garribex.common.bean.BaseObjectBean
import com.garribex.common.bean.ExtensionBean
import io.reactivex.rxjava3.core.Flowable

interface SoftWareContract {

    interface View:BaseView{
        fun onSuccess(bean: BaseObjectBean<ExtensionBean>)
        override fun showLoading()
        override fun hideLoading()
        override fun onError(errMessage: String)
    }

    interface Model{
        fun selectExtension(dictValue: Int): Flowable<BaseObjectBean<ExtensionBean>>
    }

    interface Presenter{
        fun selectExtension(dictValue: Int)
    }
}
