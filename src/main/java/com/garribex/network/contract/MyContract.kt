/*
 * Describes the profile screen's requests: user info, an extension entry by dictionary value,
 * share data, and two advert lookups. Every Model result is wrapped in BaseObjectBean. Each of the
 * five Presenter actions maps to one View callback. The advert pair has the same signatures as in
 * MainContract, and selectExtension is the same as in HomeContract.
 */
package com.garribex.network.contract

import com.garribex.common.base.BaseView
import com.garribex.common.bean.BaseObjectBean
import com.garribex.common.bean.ExtensionBean
import com.garribex.common.bean.NovelAdvertsBean
import com.garribex.common.bean.NovelShareBean
import com.garribex.common.bean.UserInfoBean
import io.reactivex.rxjava3.core.Flowable

interface MyContract {
    interface Presenter{
        fun getUserInfo()
        /**
         * The Int is passed through unchanged, and the resulting ExtensionBean reaches
         * onSoftWareSuccess.
         */
        fun selectExtension(dictValue: Int)
        fun novelShare()
        fun novelAdvertOne(novelAdvertClassify: Int)
        fun novelAdvertMin(novelAdvertClassify: Int)
    }

    interface Model{
        fun getUserInfo():Flowable<BaseObjectBean<UserInfoBean>>
        fun selectExtension(dictValue: Int):Flowable<BaseObjectBean<ExtensionBean>>
        fun novelShare():Flowable<BaseObjectBean<NovelShareBean>>
        fun novelAdvertOne(novelAdvertClassify: Int): Flowable<BaseObjectBean<NovelAdvertsBean>>
        fun novelAdvertMin(novelAdvertClassify: Int): Flowable<BaseObjectBean<NovelAdvertsBean>>
    }

    interface View : BaseView{
        /**
         * The generic onSuccess receives the getUserInfo result. The other results have their own
         * named callbacks.
         */
        fun onSuccess(bean: BaseObjectBean<UserInfoBean>)
        fun onSoftWareSuccess(bean: BaseObjectBean<ExtensionBean>)
        fun onShareSuccess(bean: BaseObjectBean<NovelShareBean>)
        fun onAdvertSuccess(bean: BaseObjectBean<NovelAdvertsBean>)
        fun onAdvertMinSuccess(bean: BaseObjectBean<NovelAdvertsBean>)
        override fun onError(errMessage: String)
        override fun showLoading()
        override fun hideLoading()
    }

}
