/*
 * Defines the roles for loading an advert by an integer classify value. The Model emits
 * BaseObjectBean<NovelAdvertsBean>, the same type APIService.novelAdvertOne returns, and the View
 * gets it in onSuccess.
 */
package com.garribex.network.contract

import com.garribex.common.base.BaseView
import com.garribex.common.bean.BaseObjectBean
import com.garribex.common.bean.NovelAdvertsBean
import io.reactivex.rxjava3.core.Flowable

interface SplashContract {

    interface View: BaseView{
        fun onSuccess(bean: BaseObjectBean<NovelAdvertsBean>)
        override fun showLoading()
        override fun hideLoading()
        override fun onError(errMessage: String)
    }

    interface Model{
        fun novelAdvert(novelAdvertClassify: Int):  Flowable<BaseObjectBean<NovelAdvertsBean>>
    }

    interface Presenter{
        fun novelAdvert(novelAdvertClassify: Int)
    }

}
