/*
 * Forwards one-click reading and function-log update bodies to the api and returns their Flowables
 * unchanged.
 */
package unnamed

import com.garribex.common.bean.BaseObjectBean
import com.garribex.common.bean.OneClickReadingBean
import com.garribex.common.net.RetrofitClient
import com.garribex.network.contract.ImageReadContract

import io.reactivex.rxjava3.core.Flowable

import okhttp3.RequestBody

class ImageReadModel : ImageReadContract.Model {

    /**
     * The body is passed on as the caller built it; the same call appears in FastReadModel and
     * ReadH5Model.
     */
    override fun oneClickReading(requestBody: RequestBody): Flowable<BaseObjectBean<OneClickReadingBean>> {
        return RetrofitClient.getInstance().api.oneClickReading(requestBody)
    }

    /**
     * This updates rather than inserts a function log. The payload is typed Any.
     */
    override fun updateFunctionLog(requestBody: RequestBody): Flowable<BaseObjectBean<Any>> {
        return RetrofitClient.getInstance().api.updateFunctionLog(requestBody)
    }

}
