/*
 * Declares the about-us contract as three interfaces: a Presenter with three actions that return
 * nothing, a Model with same-named methods returning RxJava Flowables, and a View with one success
 * callback per request. Each Flowable's element type is the same type as one View callback's
 * parameter, so a result can be passed on unchanged.
 */
package com.garribex.network.contract

import com.garribex.common.base.BaseView
import com.garribex.common.bean.BaseArrayBean
import com.garribex.common.bean.BaseObjectBean
import com.garribex.common.bean.NewVersionBean
import com.garribex.common.bean.NovelAboutTypeBean
import com.garribex.common.bean.NovelContactBean
import io.reactivex.rxjava3.core.Flowable

/**
 * 关于我们
 */
interface AboutUsContract {
    interface Presenter {
        fun newVersion()
        fun novelContact()
        fun getOne(novelAboutType:Boolean)
    }

    interface Model {
        fun newVersion(): Flowable<BaseObjectBean<NewVersionBean>>
        fun novelContact(): Flowable<BaseArrayBean<NovelContactBean>>
        /**
         * Unlike the other two Model methods, this result is a bare NovelAboutTypeBean and is not
         * wrapped in BaseObjectBean or BaseArrayBean. The Boolean is passed straight through from
         * Presenter.getOne.
         */
        fun getOne(novelAboutType:Boolean): Flowable<NovelAboutTypeBean>
    }

    interface View : BaseView {
        fun onVersionSuccess(bean: BaseObjectBean<NewVersionBean>)
        fun onSuccess(bean: BaseArrayBean<NovelContactBean>)
        fun onOneSuccess(bean: NovelAboutTypeBean)
        override fun onError(errMessage: String)
        override fun showLoading()
        override fun hideLoading()
    }

}
