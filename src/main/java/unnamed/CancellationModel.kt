/*
 * Forwards the argument-free cancellation request to the api; the payload is typed Any, so callers
 * can rely only on the wrapper.
 */
package unnamed

import com.garribex.common.bean.BaseObjectBean
import com.garribex.common.net.RetrofitClient
import com.garribex.network.contract.CancellationContract

import io.reactivex.rxjava3.core.Flowable

class CancellationModel : CancellationContract.Model {

    override fun cancellation(): Flowable<BaseObjectBean<Any>> {
        return RetrofitClient.getInstance().api.cancellation()
    }


}
