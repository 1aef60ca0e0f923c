/*
 * Fetches user info, two advert lists, share resources and a software list from MyModel and
 * delivers each result to its own MyContract.View callback. All five request methods follow one
 * pattern. Each returns early when no view is attached, shows loading, schedules the model stream
 * with RxScheduler.Flo_io_main() and passes it through the converter from the view's
 * bindAutoDispose. On success or error it calls the matching view method and then hideLoading. The
 * methods share only the model instance and hold no other state between calls.
 */
package com.garribex.network.presenter

import com.garribex.common.bean.BaseObjectBean
import com.garribex.common.bean.ExtensionBean
import com.garribex.common.bean.NovelAdvertsBean
import com.garribex.common.bean.NovelShareBean
import com.garribex.common.bean.UserInfoBean
import com.garribex.common.base.BasePresenter
import com.garribex.network.contract.MyContract
import com.garribex.network.net.RxScheduler

import unnamed.MyModel

class MyPresenter : BasePresenter<MyContract.View>(), MyContract.Presenter {
    /**
     * The model is created once when the presenter is constructed and is used by every request
     * method.
     */
    private val model: MyContract.Model = MyModel()

    /**
     * 用户信息
     */
    override fun getUserInfo() {
        // Returning here also skips showLoading, so a detached view never receives a loading call
        // from this method.
        if (!isViewAttached) {
            return
        }
        // 显示加载动画
        mView!!.showLoading()
        // The type argument must match the model's element type, here
        // BaseObjectBean<UserInfoBean>, for the converter passed to to() to fit the stream.
        mView?.bindAutoDispose<BaseObjectBean<UserInfoBean>>()?.let {
            // The success branch gives the whole bean to onSuccess while loading is still shown,
            // and only then hides it.
            model.getUserInfo()
                .compose(RxScheduler.Flo_io_main()).to(it)
                .subscribe(
                    { bean ->
                        mView!!.onSuccess(bean)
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
     * This is the same request as MainPresenter.novelAdvertOne, with results delivered to
     * onAdvertSuccess.
     */
    override fun novelAdvertOne(novelAdvertClassify: Int) {
        if (!isViewAttached) {
            return
        }
        // 显示加载动画
        mView!!.showLoading()
        mView?.bindAutoDispose<BaseObjectBean<NovelAdvertsBean>>()?.let {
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
     * This uses the same classify argument as novelAdvertOne but calls model.novelAdvertMin and
     * reports through onAdvertMinSuccess.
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

    /**
     * @description 分享资源
     */
    override fun novelShare() {
        if (!isViewAttached) {
            return
        }
        // 显示加载动画
        mView!!.showLoading()
        // This call takes no input, and whatever model.novelShare emits goes to onShareSuccess
        // unchanged.
        mView?.bindAutoDispose<BaseObjectBean<NovelShareBean>>()?.let {
            model.novelShare()
                .compose(RxScheduler.Flo_io_main()).to(it)
                .subscribe(
                    { bean ->
                        mView!!.onShareSuccess(bean)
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
     * @description 软件列表
     */
    override fun selectExtension(dictValue: Int) {
        // dictValue is forwarded to the model as given, and no range or value check happens in
        // this presenter.
        if (!isViewAttached) {
            return
        }
        // 显示加载动画
        mView!!.showLoading()
        mView?.bindAutoDispose<BaseObjectBean<ExtensionBean>>()?.let {
            // Errors reach the view only as throwable.toString(), so a failure with message
            // "timeout" arrives as its class name followed by ": timeout", and the view cannot
            // inspect the exception type.
            model.selectExtension(dictValue)
                .compose(RxScheduler.Flo_io_main()).to(it)
                .subscribe(
                    { bean ->
                        mView!!.onSoftWareSuccess(bean)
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
