/*
 * Issues the web-read screen's four network requests through WebReadModel, each in the same order
 * of steps. It returns early if no view is attached, shows loading, runs the model's Flowable
 * through RxScheduler.Flo_io_main, and binds it to the view's auto-dispose converter so the
 * subscription ends with the view. On success it hides loading, then passes the bean to that
 * request's own view callback. On failure it passes the throwable's text to onError, then hides
 * loading.
 */
package com.garribex.network.presenter

import com.garribex.common.bean.BaseArrayBean
import com.garribex.common.bean.BaseObjectBean
import com.garribex.common.bean.InsertFunctionLogBean
import com.garribex.common.bean.NovelShortcutBean
import com.garribex.common.bean.OneClickReadingBean
import com.garribex.common.base.BasePresenter
import com.garribex.network.contract.WebReadContract
import com.garribex.network.net.RxScheduler

import io.reactivex.rxjava3.functions.Consumer

import okhttp3.RequestBody

import unnamed.WebReadModel

class WebReadPresenter :BasePresenter<WebReadContract.View>() ,WebReadContract.Presenter {
    /**
     * Created once in init and shared by every request this presenter makes.
     */
    private var model :WebReadContract.Model

    init {
        model =WebReadModel()
    }
    override fun novelShortcut() {
        // A detached view gets no loading dialog and no request.
        if (!isViewAttached) return
        mView!!.showLoading()
        // The request is subscribed only when the view supplies an auto-dispose converter; a null
        // converter skips the let block.
        mView?.bindAutoDispose<BaseArrayBean<NovelShortcutBean>>()?.let {
            model.novelShortcut().compose(RxScheduler.Flo_io_main()).to(it)
                    .subscribe(Consumer {
                        mView!!.hideLoading()
                        mView!!.onSuccess(it)
                    }, Consumer {
                        mView!!.onError(it.toString())
                        mView!!.hideLoading()
                    } )
        }
    }

    override fun insertFunctionLog(requestBody: RequestBody) {
        if (!isViewAttached) return
        mView!!.showLoading()
        mView?.bindAutoDispose<BaseObjectBean<InsertFunctionLogBean>>()?.let {
            model.insertFunctionLog(requestBody).compose(RxScheduler.Flo_io_main()).to(it)
                    .subscribe(Consumer {
                        mView!!.hideLoading()
                        mView!!.onInsertFunctionSuccess(it)
                    }, Consumer {
                        mView!!.onError(it.toString())
                        mView!!.hideLoading()
                    } )
        }
    }

    override fun oneClickReading(requestBody: RequestBody) {
        if (!isViewAttached) return
        mView!!.showLoading()
        mView?.bindAutoDispose<BaseObjectBean<OneClickReadingBean>>()?.let {
            model.oneClickReading(requestBody).compose(RxScheduler.Flo_io_main()).to(it)
                    .subscribe(Consumer {
                        mView!!.hideLoading()
                        mView!!.onOneClickReadSuccess(it)
                    }, Consumer {
                        mView!!.onError(it.toString())
                        mView!!.hideLoading()
                    } )
        }
    }

    /**
     * Same flow as insertFunctionLog, but it calls the model's insertFunctionLog2 and reports
     * through onInsertFunctionSuccess2, so the view can tell the two log results apart.
     */
    override fun insertFunctionLog2(requestBody: RequestBody) {
        if (!isViewAttached) return
        mView!!.showLoading()
        mView?.bindAutoDispose<BaseObjectBean<InsertFunctionLogBean>>()?.let {
            model.insertFunctionLog2(requestBody).compose(RxScheduler.Flo_io_main()).to(it)
                    .subscribe(Consumer {
                        mView!!.hideLoading()
                        mView!!.onInsertFunctionSuccess2(it)
                    }, Consumer {
                        mView!!.onError(it.toString())
                        mView!!.hideLoading()
                    } )
        }
    }
}
