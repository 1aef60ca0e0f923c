/*
 * Handles login and a related lookup for the attached view by calling LoginModel and returning
 * results through the view's callbacks. Each method does nothing when no view is attached.
 * Otherwise it shows loading and subscribes to the model through the view's auto-dispose binding.
 * On either outcome it reports success or the error string, then hides loading. login, loginQq and
 * loginWx all report a LoginBean through the same onSuccess, so the view gets the same callback
 * whichever path was used.
 */
package com.garribex.network.presenter

import com.garribex.common.bean.LoginBean
import com.garribex.common.bean.NovelAboutTypeBean
import com.garribex.common.base.BasePresenter
import com.garribex.network.contract.LoginContract
import com.garribex.network.net.RxScheduler

import io.reactivex.rxjava3.functions.Consumer

import okhttp3.RequestBody

import unnamed.LoginModel

class LoginPresenter : BasePresenter<LoginContract.View>(), LoginContract.Presenter {
    /**
     * Created once in init and used by every method of this presenter.
     */
    private val model: LoginContract.Model

    init {
        model = LoginModel()
    }

    override fun login(requestBody: RequestBody) {
        if (!isViewAttached()) return
        mView!!.showLoading()
        mView?.bindAutoDispose<LoginBean>()?.let {
            model.login(requestBody)
                .compose(RxScheduler.Flo_io_main())
                .to(it)
                .subscribe(Consumer { bean ->
                    mView!!.onSuccess(bean)
                    mView!!.hideLoading()
                }, Consumer<Throwable> { e ->
                    mView!!.onError(e.toString())
                    mView!!.hideLoading()
                })
        }
    }

    /**
     * The Boolean is passed straight to model.getOne, and the NovelAboutTypeBean result goes to
     * onOneSuccess rather than onSuccess.
     */
    override fun getOne(novelAboutType: Boolean) {
        if (!isViewAttached()) return
        mView!!.showLoading()
        mView?.bindAutoDispose<NovelAboutTypeBean>()?.let {
            model.getOne(novelAboutType)
                .compose(RxScheduler.Flo_io_main())
                .to(it)
                .subscribe(Consumer{ bean ->
                    mView!!.onOneSuccess(bean)
                    mView!!.hideLoading()
                }, Consumer<Throwable> { e ->
                    mView!!.onError(e.toString())
                    mView!!.hideLoading()
                })
        }
    }

    /**
     * Same flow and callbacks as login; only the model method differs, loginQq here versus loginWx
     * below.
     */
    override fun loginQq(requestBody: RequestBody) {
        if (!isViewAttached()) return
        mView!!.showLoading()
        mView?.bindAutoDispose<LoginBean>()?.let {
            model.loginQq(requestBody)
                .compose(RxScheduler.Flo_io_main())
                .to(it)
                .subscribe(Consumer{ bean ->
                    mView!!.onSuccess(bean)
                    mView!!.hideLoading()
                }, Consumer<Throwable> { e ->
                    mView!!.onError(e.toString())
                    mView!!.hideLoading()
                })
        }
    }

    override fun loginWx(requestBody: RequestBody) {
        if (!isViewAttached()) return
        mView!!.showLoading()
        mView?.bindAutoDispose<LoginBean>()?.let {
            model.loginWx(requestBody)
                .compose(RxScheduler.Flo_io_main())
                .to(it)
                .subscribe(Consumer{ bean ->
                    mView!!.onSuccess(bean)
                    mView!!.hideLoading()
                }, Consumer<Throwable> { e ->
                    mView!!.onError(e.toString())
                    mView!!.hideLoading()
                })
        }
    }
}
