/*
 * Forwards each listening-book request from the attached view to a ListeningBookModel and sends
 * the reply back to that view. Every method first checks that a view is attached. It then asks the
 * view for an auto-dispose binding typed to the expected bean and subscribes to the model's stream
 * through that binding. The result goes to a method-specific success callback, or the failure goes
 * to onError. All methods except insertFunctionLog show the loading indicator before the request
 * and hide it when a result or error arrives.
 */
package com.garribex.network.presenter

import com.garribex.common.bean.BaseArrayBean
import com.garribex.common.bean.BaseObjectBean
import com.garribex.common.bean.CatalogueListBean
import com.garribex.common.bean.InsertFunctionLogBean
import com.garribex.common.bean.NovelAnchorListBean
import com.garribex.common.bean.NovelMuzakBean
import com.garribex.common.bean.NovelSyntheticSpeechBean
import com.garribex.common.bean.OneClickReadingBean
import com.garribex.common.base.BasePresenter
import com.garribex.network.contract.ListeningBookContract
import com.garribex.network.net.RxScheduler

import io.reactivex.rxjava3.functions.Consumer

import okhttp3.RequestBody

import unnamed.ListeningBookModel

class ListeningBookPresenter : BasePresenter<ListeningBookContract.View>(),
    ListeningBookContract.Presenter {
    /**
     * Created in init and never reassigned, so every request from this presenter goes through the
     * same ListeningBookModel instance.
     */
    private val model: ListeningBookContract.Model

    init {
        model = ListeningBookModel()
    }

    override fun catalogueList(requestBody: RequestBody) {
        // With no attached view the call does nothing: no loading indicator and no request.
        if (!isViewAttached()) return
        mView!!.showLoading()
        // The binding's type parameter must match the bean the model emits for .to(it) to compile;
        // if the view returns null, no request is made.
        mView?.bindAutoDispose<BaseArrayBean<CatalogueListBean>>()?.let {
            model.catalogueList(requestBody)
                .compose(RxScheduler.Flo_io_main())
                .to(it)
                .subscribe(Consumer{ bean ->
                    mView!!.onSuccess(bean)
                    // hideLoading runs after onSuccess, so the view handles the data while the
                    // indicator is still showing.
                    mView!!.hideLoading()
                }, Consumer<Throwable> { e ->
                    mView!!.onError(e.toString())
                    // Errors reach the view as the throwable's toString, the exception class name
                    // followed by its message, and the indicator is hidden on this path too.
                    mView!!.hideLoading()
                })
        }
    }

    override fun novelSyntheticSpeech(requestBody: RequestBody) {
        if (!isViewAttached()) return
        mView!!.showLoading()
        mView?.bindAutoDispose<BaseObjectBean<NovelSyntheticSpeechBean>>()?.let {
            model.novelSyntheticSpeech(requestBody)
                .compose(RxScheduler.Flo_io_main())
                .to(it)
                .subscribe(Consumer { bean ->
                    mView!!.onSpeechSuccess(bean)
                    mView!!.hideLoading()
                }, Consumer<Throwable> { e ->
                    mView!!.onError(e.toString())
                    mView!!.hideLoading()
                })
        }

    }

    override fun novelMuzak(requestBody: RequestBody) {
        if (!isViewAttached()) return
        mView!!.showLoading()
        mView?.bindAutoDispose<BaseArrayBean<NovelMuzakBean>>()?.let {
            model.novelMuzak(requestBody)
                .compose(RxScheduler.Flo_io_main())
                .to(it)
                .subscribe(Consumer { bean ->
                    mView!!.onMuzakSuccess(bean)
                    mView!!.hideLoading()
                }, Consumer<Throwable> { e ->
                    mView!!.onError(e.toString())
                    mView!!.hideLoading()
                })
        }

    }

    /**
     * Takes no request body because the model call needs no arguments.
     */
    override fun novelAnchorList() {
        if (!isViewAttached()) return
        mView!!.showLoading()
        mView?.bindAutoDispose<BaseArrayBean<NovelAnchorListBean>>()?.let {
            model.novelAnchorList()
                .compose(RxScheduler.Flo_io_main())
                .to(it)
                .subscribe(Consumer{ bean ->
                    mView!!.onNovelAnchorListSuccess(bean)
                    mView!!.hideLoading()
                }, Consumer<Throwable> { e ->
                    mView!!.onError(e.toString())
                    mView!!.hideLoading()
                })
        }
    }

    /**
     * Does not call showLoading or hideLoading, so logging a function use never shows the loading
     * indicator; the reply goes to onInsertFunctionSuccess or onError.
     */
    override fun insertFunctionLog(requestBody: RequestBody) {
        if (!isViewAttached()) return
        mView?.bindAutoDispose<BaseObjectBean<InsertFunctionLogBean>>()?.let {
            model.insertFunctionLog(requestBody)
                .compose(RxScheduler.Flo_io_main())
                .to(it)
                .subscribe(Consumer{ bean ->
                    mView!!.onInsertFunctionSuccess(bean)
                }, Consumer<Throwable> { e ->
                    mView!!.onError(e.toString())
                })
        }
    }

    override fun oneClickReading(requestBody: RequestBody) {
        if (!isViewAttached()) return
        mView!!.showLoading()
        mView?.bindAutoDispose<BaseObjectBean<OneClickReadingBean>>()?.let {
            model.oneClickReading(requestBody)
                .compose(RxScheduler.Flo_io_main())
                .to(it)
                .subscribe(Consumer{ bean ->
                    mView!!.onOneClickReadSuccess(bean)
                    mView!!.hideLoading()
                }, Consumer<Throwable> { e ->
                    mView!!.onError(e.toString())
                    mView!!.hideLoading()
                })
        }
    }

}
