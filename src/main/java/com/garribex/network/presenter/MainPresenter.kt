/*
 * Loads two kinds of advert data for the main screen from MainModel and passes the results to the
 * attached MainContract.View. Each request checks that a view is attached and shows loading. It
 * then runs the model stream through RxScheduler.Flo_io_main() and the view's bindAutoDispose
 * converter, and reports either the bean or the error text before hiding loading.
 */
package com.garribex.network.presenter

import com.garribex.common.bean.BaseObjectBean
import com.garribex.common.bean.NovelAdvertsBean
import com.garribex.common.base.BasePresenter
import com.garribex.network.contract.MainContract
import com.garribex.network.net.RxScheduler

import unnamed.MainModel

class MainPresenter : BasePresenter<MainContract.View>(), MainContract.Presenter {
    private val model: MainContract.Model = MainModel()

    override fun novelAdvertOne(novelAdvertClassify: Int) {
        // The attach check comes before showLoading, so a detached view gets no loading call and
        // no request starts.
        if (!isViewAttached) {
            return
        }
        // 显示加载动画
        mView!!.showLoading()
        mView?.bindAutoDispose<BaseObjectBean<NovelAdvertsBean>>()?.let {
            // In both branches the view callback runs before hideLoading. An error is sent as
            // throwable.toString(), for example "java.io.IOException: timeout", so the view gets
            // the class name and message text.
            model.novelAdvertOne(novelAdvertClassify)
                .compose(RxScheduler.Flo_io_main()).to(it)
                .subscribe(
                    { bean ->
                        mView!!.onAdvertSuccess(bean)
                        // 隐藏加载动画
                        mView!!.hideLoading()
                    }
                ) { throwable ->
                    mView!!.onError(throwable.toString())
                    // 隐藏加载动画
                    mView!!.hideLoading()
                }
        }
    }

    /**
     * This sends the same classify value as novelAdvertOne but calls model.novelAdvertMin and
     * reports through onAdvertMinSuccess, which keeps the two advert responses apart in the view.
     */
    override fun novelAdvertMin(novelAdvertClassify: Int) {
        if (!isViewAttached) {
            return
        }

        // 显示加载动画
        mView!!.showLoading()
        mView?.bindAutoDispose<BaseObjectBean<NovelAdvertsBean>>()?.let {
            model.novelAdvertMin(novelAdvertClassify)
                .compose(RxScheduler.Flo_io_main()).to(it)
                .subscribe(
                    { bean ->
                        mView!!.onAdvertMinSuccess(bean)
                        // 隐藏加载动画
                        mView!!.hideLoading()
                    }
                ) { throwable ->
                    mView!!.onError(throwable.toString())
                    // 隐藏加载动画
                    mView!!.hideLoading()
                }
        }
    }
}
