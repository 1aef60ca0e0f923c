/*
 * Gathers the listening-book calls: catalogue, synthetic speech, novelMuzak, anchor list, function
 * log and one-click reading. Each method forwards to the api from RetrofitClient.getInstance() and
 * returns its Flowable without mapping. List results therefore arrive as BaseArrayBean and single
 * results as BaseObjectBean. Nothing is stored between calls, so whatever order the screen needs
 * is up to the caller.
 */
package unnamed

import com.garribex.common.bean.BaseArrayBean
import com.garribex.common.bean.BaseObjectBean
import com.garribex.common.bean.CatalogueListBean
import com.garribex.common.bean.InsertFunctionLogBean
import com.garribex.common.bean.NovelAnchorListBean
import com.garribex.common.bean.NovelMuzakBean
import com.garribex.common.bean.NovelSyntheticSpeechBean
import com.garribex.common.bean.OneClickReadingBean
import com.garribex.common.net.RetrofitClient
import com.garribex.network.contract.ListeningBookContract

import io.reactivex.rxjava3.core.Flowable

import okhttp3.RequestBody

class ListeningBookModel : ListeningBookContract.Model {

    /**
     * catalogueList, novelSyntheticSpeech and novelMuzak forward their body unchanged.
     */
    override fun catalogueList(requestBody: RequestBody): Flowable<BaseArrayBean<CatalogueListBean>> {
        return RetrofitClient.getInstance().api.catalogueList(requestBody)
    }

    override fun novelSyntheticSpeech(requestBody: RequestBody): Flowable<BaseObjectBean<NovelSyntheticSpeechBean>> {
        return RetrofitClient.getInstance().api.novelSyntheticSpeech(requestBody)
    }

    override fun novelMuzak(requestBody: RequestBody): Flowable<BaseArrayBean<NovelMuzakBean>> {
        return RetrofitClient.getInstance().api.novelMuzak(requestBody)
    }

    /**
     * Takes no body, so the anchor list request carries no caller parameters from this side.
     */
    override fun novelAnchorList(): Flowable<BaseArrayBean<NovelAnchorListBean>> {
        return RetrofitClient.getInstance().api.novelAnchorList()
    }

    override fun insertFunctionLog(requestBody: RequestBody): Flowable<BaseObjectBean<InsertFunctionLogBean>> {
        return RetrofitClient.getInstance().api.insertFunctionLog(requestBody)
    }

    /**
     * Same forwarding as in FastReadModel and ReadH5Model, returning the OneClickReadingBean
     * wrapper unchanged.
     */
    override fun oneClickReading(requestBody: RequestBody): Flowable<BaseObjectBean<OneClickReadingBean>> {
        return RetrofitClient.getInstance().api.oneClickReading(requestBody)
    }

}
