/*
 * Describes the main screen's two advert lookups. Both take an Int classify value and return the
 * same bean type. Each result has its own View callback, so the two responses are handled
 * separately even though their types are the same.
 */
package com.garribex.network.contract

import com.garribex.common.base.BaseView
import com.garribex.common.bean.BaseObjectBean
import com.garribex.common.bean.NovelAdvertsBean
import io.reactivex.rxjava3.core.Flowable

interface MainContract {
    interface Presenter {
        fun novelAdvertOne(novelAdvertClassify: Int)
        fun novelAdvertMin(novelAdvertClassify: Int)
    }

    interface Model {
        fun novelAdvertOne(novelAdvertClassify: Int): Flowable<BaseObjectBean<NovelAdvertsBean>>
        fun novelAdvertMin(novelAdvertClassify: Int): Flowable<BaseObjectBean<NovelAdvertsBean>>
    }

    interface View : BaseView {
        /**
         * This receives the novelAdvertOne result, and onAdvertMinSuccess receives the
         * novelAdvertMin result.
         */
        fun onAdvertSuccess(bean: BaseObjectBean<NovelAdvertsBean>)
        fun onAdvertMinSuccess(bean: BaseObjectBean<NovelAdvertsBean>)
        override fun onError(errMessage: String)
        override fun showLoading()
        override fun hideLoading()
    }

}
