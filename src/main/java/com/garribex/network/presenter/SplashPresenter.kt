/*
 * Sends one advert request for a given classification and reports the result to the attached
 * splash view. The presenter owns a SplashModel and first checks that a view is attached, then
 * shows loading and subscribes to the model's stream through the view's auto-dispose converter. On
 * success it passes the bean to onSuccess, and on failure it passes the throwable's text to
 * onError; hideLoading runs after either callback.
 */
package com.garribex.network.presenter

import com.garribex.common.bean.BaseObjectBean
import com.garribex.common.bean.NovelAdvertsBean
import com.garribex.common.base.BasePresenter
import com.garribex.network.contract.SplashContract
import com.garribex.network.net.RxScheduler

import unnamed.SplashModel

class SplashPresenter : BasePresenter<SplashContract.View>(), SplashContract.Presenter {//网络请求，返回数据

    private val model: SplashContract.Model = SplashModel()

    override fun novelAdvert(novelAdvertClassify: Int) {
        if (!isViewAttached()) return
        mView!!.showLoading()
        mView?.bindAutoDispose<BaseObjectBean<NovelAdvertsBean>>()?.let {
            model.novelAdvert(novelAdvertClassify).compose(RxScheduler.Flo_io_main())
                .to(it)
                .subscribe(
                    { bean ->
                        mView!!.onSuccess(bean)
                        mView!!.hideLoading()
                    },
                    { throwable ->
                        mView!!.onError(throwable.toString())
                        mView!!.hideLoading()
                    }
                )
        }
    }
}
