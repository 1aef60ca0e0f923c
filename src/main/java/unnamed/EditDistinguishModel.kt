/*
 * Forwards picture upload, function-log insertion and one-click reading to the api, each returning
 * its Flowable without mapping or subscribing. Any order among these calls is left to the caller.
 */
package unnamed

import com.garribex.common.bean.BaseObjectBean
import com.garribex.common.bean.InsertFunctionLogBean
import com.garribex.common.bean.OneClickReadingBean
import com.garribex.common.net.RetrofitClient
import com.garribex.network.contract.EditDistinguishContract

import io.reactivex.rxjava3.core.Flowable

import okhttp3.MultipartBody
import okhttp3.RequestBody

class EditDistinguishModel : EditDistinguishContract.Model {


    /**
     * The part list is forwarded as is; no parts are added or checked here.
     */
    override fun appUploadPicture(multiMap: MutableList<MultipartBody.Part>): Flowable<BaseObjectBean<Any>> {
        return RetrofitClient.getInstance().api.appUploadPicture(multiMap)
    }

    /**
     * Same call as in FastReadModel, ListeningBookModel and ReadH5Model, so a change to the body
     * format affects all of them.
     */
    override fun insertFunctionLog(requestBody: RequestBody): Flowable<BaseObjectBean<InsertFunctionLogBean>> {
        return RetrofitClient.getInstance().api.insertFunctionLog(requestBody)
    }

    override fun oneClickReading(requestBody: RequestBody): Flowable<BaseObjectBean<OneClickReadingBean>> {
        return RetrofitClient.getInstance().api.oneClickReading(requestBody)
    }

}
