/*
 * Describes a one-key login screen with a single login request that returns a bare LoginBean, plus
 * a getOne query that passes its Boolean through to a NovelAboutTypeBean. The signatures are the
 * same as the matching members of LoginContract.
 */
package com.garribex.network.contract

import com.garribex.common.base.BaseView
import com.garribex.common.bean.LoginBean
import com.garribex.common.bean.NovelAboutTypeBean
import io.reactivex.rxjava3.core.Flowable
import okhttp3.RequestBody

interface OneKeyLoginContract {
    interface Presenter {
        fun login(requestBody: RequestBody)
        fun getOne(novelAboutType:Boolean)
    }

    interface Model {
        fun login(requestBody: RequestBody): Flowable<LoginBean>
        fun getOne(novelAboutType:Boolean): Flowable<NovelAboutTypeBean>

    }

    interface View : BaseView {
        /**
         * getOne results arrive here, and login results arrive in onSuccess.
         */
        fun onOneSuccess(bean: NovelAboutTypeBean)
        fun onSuccess(bean: LoginBean)
        override fun onError(errMessage: String)
        override fun showLoading()
        override fun hideLoading()
    }

}
