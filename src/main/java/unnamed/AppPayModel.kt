/*
 * Hands order ids to the two pay calls on the api and returns their Flowables untouched; this
 * class neither subscribes nor reads results.
 */
package unnamed

import com.garribex.common.bean.AliPayBean
import com.garribex.common.bean.AppPayBean
import com.garribex.common.bean.BaseObjectBean
import com.garribex.common.net.RetrofitClient
import com.garribex.network.contract.AppPayContract

import io.reactivex.rxjava3.core.Flowable

class AppPayModel : AppPayContract.Model {


    /**
     * The order id string goes out unchanged, empty or not; NovelMemberModel forwards the same two
     * calls.
     */
    override fun wxAppPay(novelOrderUId: String): Flowable<BaseObjectBean<AppPayBean>> {
        return RetrofitClient.getInstance().api.wxAppPay(novelOrderUId)
    }

    override fun novelAliPay(novelOrderUId: String): Flowable<BaseObjectBean<AliPayBean>> {
        return RetrofitClient.getInstance().api.novelAliPay(novelOrderUId)
    }

}
