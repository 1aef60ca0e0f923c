/*
 * Describes the listening-book screen. It lists catalogues and anchors, requests one-click
 * reading, synthesises speech, fetches muzak entries and inserts function logs. Each of the six
 * Presenter actions has a same-named Model method returning a Flowable, and each result type has
 * exactly one matching View callback. The oneClickReading and insertFunctionLog signatures are the
 * same as in FastReadContract.
 */
package com.garribex.network.contract

import com.garribex.common.base.BaseView
import com.garribex.common.bean.BaseArrayBean
import com.garribex.common.bean.BaseObjectBean
import com.garribex.common.bean.CatalogueListBean
import com.garribex.common.bean.InsertFunctionLogBean
import com.garribex.common.bean.NovelAnchorListBean
import com.garribex.common.bean.NovelMuzakBean
import com.garribex.common.bean.NovelSyntheticSpeechBean
import com.garribex.common.bean.OneClickReadingBean
import io.reactivex.rxjava3.core.Flowable
import okhttp3.RequestBody
import retrofit2.http.Body

interface ListeningBookContract {
    interface Presenter {
        fun catalogueList(requestBody: RequestBody)
        fun oneClickReading(requestBody: RequestBody)
        /**
         * This is the only request here with no input, so the anchor list does not depend on a
         * request body.
         */
        fun novelAnchorList()
        fun novelSyntheticSpeech(requestBody: RequestBody)
        fun novelMuzak(requestBody: RequestBody)
        fun insertFunctionLog(requestBody: RequestBody)
    }

    interface Model {
        fun catalogueList(requestBody: RequestBody): Flowable<BaseArrayBean<CatalogueListBean>>
        fun oneClickReading(@Body requestBody: RequestBody):Flowable<BaseObjectBean<OneClickReadingBean>>
        fun novelAnchorList(): Flowable<BaseArrayBean<NovelAnchorListBean>>
        fun novelSyntheticSpeech(requestBody: RequestBody):Flowable<BaseObjectBean<NovelSyntheticSpeechBean>>
        /**
         * The result is an array bean, unlike speech synthesis, which returns a single object
         * bean.
         */
        fun novelMuzak(@Body requestBody: RequestBody):Flowable<BaseArrayBean<NovelMuzakBean>>
        fun insertFunctionLog(@Body requestBody: RequestBody):Flowable<BaseObjectBean<InsertFunctionLogBean>>
    }

    interface View : BaseView {
        /**
         * The generic onSuccess receives the catalogueList array. The View's callbacks are not
         * declared in the same order as the Presenter methods.
         */
        fun onSuccess(bean: BaseArrayBean<CatalogueListBean>)
        fun onMuzakSuccess(bean: BaseArrayBean<NovelMuzakBean>)
        fun onOneClickReadSuccess(bean: BaseObjectBean<OneClickReadingBean>)
        override fun onError(errMessage: String)
        override fun showLoading()
        override fun hideLoading()
        /**
         * This and the two callbacks below are declared after the BaseView overrides. They are
         * still required members of View.
         */
        fun onNovelAnchorListSuccess(bean: BaseArrayBean<NovelAnchorListBean>)
        fun onSpeechSuccess(bean: BaseObjectBean<NovelSyntheticSpeechBean>)
        fun onInsertFunctionSuccess(bean: BaseObjectBean<InsertFunctionLogBean>)

    }


}
