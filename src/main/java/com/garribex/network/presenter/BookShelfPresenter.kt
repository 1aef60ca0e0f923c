/*
 * Loads the bookshelf list by passing a caller-built RequestBody to BookShelfModel.appList. The
 * array result goes to the view's onSuccess, or the throwable text goes to onError. Loading is
 * shown before subscribing and hidden at the end of either branch.
 */
package com.garribex.network.presenter

import com.garribex.common.bean.BaseArrayBean
import com.garribex.common.bean.NovelBookShelfBean
import com.garribex.common.base.BasePresenter
import com.garribex.network.contract.BookShelfContract
import com.garribex.network.net.RxScheduler

import okhttp3.RequestBody

import unnamed.BookShelfModel

/**
 * <p>描述：书架的Presenter</p>
 */
class BookShelfPresenter : BasePresenter<BookShelfContract.View>(), BookShelfContract.Presenter {
    private val model: BookShelfContract.Model = BookShelfModel()

    /**
     * 书架列表数据
     */
    override fun appList(requestBody: RequestBody) {
        if (!isViewAttached) return
        mView!!.showLoading()
        val converter = mView?.bindAutoDispose<BaseArrayBean<NovelBookShelfBean>>() ?: return
        // The request body is forwarded as given, and this presenter neither builds nor inspects
        // it.
        model.appList(requestBody)
                .compose(RxScheduler.Flo_io_main())
                .to(converter)
                .subscribe({ t ->
                    mView!!.onSuccess(t)
                    mView!!.hideLoading()
                }) { e ->
                    mView!!.onError(e.toString())
                    mView!!.hideLoading()
                }
    }
}
