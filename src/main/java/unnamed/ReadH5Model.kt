/*
 * Forwards function-log insertion and one-click reading bodies to the api and returns each
 * Flowable as the api yields it.
 */
package unnamed

import com.garribex.common.bean.BaseObjectBean
import com.garribex.common.bean.InsertFunctionLogBean
import com.garribex.common.bean.OneClickReadingBean
import com.garribex.common.net.RetrofitClient
import com.garribex.network.contract.ReadH5Contract

import io.reactivex.rxjava3.core.Flowable

import okhttp3.RequestBody

class ReadH5Model : ReadH5Contract.Model {

    /**
     * Same call as in FastReadModel and EditDistinguishModel, so a change to the body format must
     * hold for all of them.
     */
    override fun insertFunctionLog(requestBody: RequestBody): Flowable<BaseObjectBean<InsertFunctionLogBean>> {
        return RetrofitClient.getInstance().api.insertFunctionLog(requestBody)
    }

    override fun oneClickReading(requestBody: RequestBody): Flowable<BaseObjectBean<OneClickReadingBean>> {
        return RetrofitClient.getInstance().api.oneClickReading(requestBody)
    }


}
