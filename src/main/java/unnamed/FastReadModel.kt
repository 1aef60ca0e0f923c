/*
 * Forwards function-log insertion and one-click reading bodies to the api and returns each
 * Flowable unchanged, with no state kept between the two calls.
 */
package unnamed

import com.garribex.common.bean.BaseObjectBean
import com.garribex.common.bean.InsertFunctionLogBean
import com.garribex.common.bean.OneClickReadingBean
import com.garribex.common.net.RetrofitClient
import com.garribex.network.contract.FastReadContract

import io.reactivex.rxjava3.core.Flowable

import okhttp3.RequestBody

class FastReadModel : FastReadContract.Model {

    override fun insertFunctionLog(requestBody: RequestBody): Flowable<BaseObjectBean<InsertFunctionLogBean>> {
        return RetrofitClient.getInstance().api.insertFunctionLog(requestBody)
    }

    /**
     * Returns the OneClickReadingBean wrapper exactly as the api yields it.
     */
    override fun oneClickReading(requestBody: RequestBody): Flowable<BaseObjectBean<OneClickReadingBean>> {
        return RetrofitClient.getInstance().api.oneClickReading(requestBody)
    }

}
