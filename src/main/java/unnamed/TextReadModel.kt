/*
 * Forwards document-reading requests to the api: single and multi-part uploads, a function-log
 * insert and a one-click reading request. Each method returns the api's Flowable unchanged, so
 * nothing is subscribed here and no state links the calls.
 */
package unnamed

import com.garribex.common.bean.BaseObjectBean
import com.garribex.common.bean.InsertFunctionLogBean
import com.garribex.common.bean.OneClickReadingBean
import com.garribex.common.net.RetrofitClient
import com.garribex.network.contract.TextReadContract
import io.reactivex.rxjava3.core.Flowable
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * 文档阅读数据类
 */
class TextReadModel : TextReadContract.Model {

    /**
     * The caller builds the single multipart part, name and media type included; nothing is added
     * to it here.
     */
    override fun uploadBook(body: MultipartBody.Part): Flowable<BaseObjectBean<
        Any>> =
        RetrofitClient.getInstance().api.uploadBook(body)

    /**
     * Takes a list of parts, unlike uploadBook, which takes exactly one; the list is
     * forwarded as given.
     */
    override fun appUploadWord(multiMap: List<MultipartBody.Part>): Flowable<BaseObjectBean<Any>> =
        RetrofitClient.getInstance().api.appUploadWord(multiMap)

    /**
     * Hits the same api.insertFunctionLog that WebReadModel uses, passing the body through as
     * given.
     */
    override fun insertFunctionLog(requestBody: RequestBody): Flowable<BaseObjectBean<InsertFunctionLogBean>> =
        RetrofitClient.getInstance().api.insertFunctionLog(requestBody)

    override fun oneClickReading(requestBody: RequestBody): Flowable<BaseObjectBean<OneClickReadingBean>> =
        RetrofitClient.getInstance().api.oneClickReading(requestBody)
}
