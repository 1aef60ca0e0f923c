/*
 * Handles member notices through NoticeMemberModel: it loads the notice list from a caller-built
 * request body, marks one notice as read and deletes one. Each method returns early without an
 * attached view and shows loading. It then pipes the model stream through
 * RxScheduler.Flo_io_main() and the view's bindAutoDispose converter, and hides loading after
 * calling the matching success callback or onError.
 */
package com.garribex.network.presenter

import com.garribex.common.bean.BaseObjectBean
import com.garribex.common.bean.NovelMemberNoticeBean
import com.garribex.common.base.BasePresenter
import com.garribex.network.contract.NoticeMemberContract
import com.garribex.network.net.RxScheduler

import okhttp3.RequestBody

import unnamed.NoticeMemberModel

class NoticeMemberPresenter : BasePresenter<NoticeMemberContract.View>(),
    NoticeMemberContract.Presenter {
    private val model: NoticeMemberContract.Model = NoticeMemberModel()

    /**
     * 获取会员消息
     */
    override fun novelMemberNotice(requestBody: RequestBody) {
        // The request body is forwarded exactly as the caller built it, and this presenter adds
        // nothing to it.
        if (!isViewAttached) {
            return
        }
        // 显示加载动画
        mView!!.showLoading()
        // Unlike the other calls, this stream is bound as NovelMemberNoticeBean itself rather than
        // wrapped in BaseObjectBean, so the type argument must follow the model's return type.
        mView?.bindAutoDispose<NovelMemberNoticeBean>()?.let {
            model.novelMemberNotice(requestBody)
                .compose(RxScheduler.Flo_io_main()).to(it)
                .subscribe(
                    { bean ->
                        mView!!.onMemberNoticeSuccess(bean)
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
     * 标记消息已读
     */
    override fun novelMemberNoticeIsRead(novelMemberNoticeLogUId: String) {
        // The notice id is passed to the model unchanged, and an empty id is not rejected here.
        if (!isViewAttached) {
            return
        }
        // 显示加载动画
        mView!!.showLoading()
        // The payload type is Any, and the whole BaseObjectBean goes to onIsReadSuccess without
        // being inspected here.
        mView?.bindAutoDispose<BaseObjectBean<Any>>()?.let {
            model.novelMemberNoticeIsRead(novelMemberNoticeLogUId)
                .compose(RxScheduler.Flo_io_main()).to(it)
                .subscribe(
                    { bean ->
                        mView!!.onIsReadSuccess(bean)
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
     * 删除消息
     */
    override fun appDelete(novelMemberNoticeLogUId: String) {
        // The id is handled the same way as in novelMemberNoticeIsRead; the result goes to
        // onDeleteSuccess.
        if (!isViewAttached) {
            return
        }
        // 显示加载动画
        mView!!.showLoading()
        // This call is bound with BaseObjectBean<Any> like the read-mark call, and its errors
        // likewise reach onError as throwable.toString().
        mView?.bindAutoDispose<BaseObjectBean<Any>>()?.let {
            model.appDelete(novelMemberNoticeLogUId)
                .compose(RxScheduler.Flo_io_main()).to(it)
                .subscribe(
                    { bean ->
                        mView!!.onDeleteSuccess(bean)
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
