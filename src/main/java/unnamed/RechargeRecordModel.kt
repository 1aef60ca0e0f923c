/*
 * Supplies the recharge record contract's data layer: purchaseHistory hands back the api's
 * Flowable untouched, so subscribing, threading and error handling stay with the caller.
 */
package unnamed

import com.garribex.common.bean.BaseArrayBean
import com.garribex.common.bean.PurchaseHistoryBean
import com.garribex.common.net.RetrofitClient
import com.garribex.network.contract.RechargeRecordContract
import io.reactivex.rxjava3.core.Flowable

/**
 * 充值记录数据类
 */
class RechargeRecordModel : RechargeRecordContract.Model {
    override fun purchaseHistory(): Flowable<BaseArrayBean<PurchaseHistoryBean>> =
        RetrofitClient.getInstance().api.purchaseHistory()

}
