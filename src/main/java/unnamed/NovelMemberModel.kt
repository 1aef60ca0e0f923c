/*
 * Covers member purchase calls: listing plans, creating an order, and requesting pay data by order
 * id through wxAppPay or novelAliPay. Each step just forwards to the api. Nothing is kept between
 * calls, so the caller must supply the order id that the pay calls need.
 */
package unnamed

import com.garribex.common.bean.AliPayBean
import com.garribex.common.bean.AppPayBean
import com.garribex.common.bean.BaseArrayBean
import com.garribex.common.bean.BaseObjectBean
import com.garribex.common.bean.CreateOrderBean
import com.garribex.common.bean.NovelMemberListBean
import com.garribex.common.net.RetrofitClient
import com.garribex.network.contract.NovelMemberContract

import io.reactivex.rxjava3.core.Flowable

import okhttp3.RequestBody

class NovelMemberModel : NovelMemberContract.Model {


    /**
     * Takes no body, so the list request carries no parameters from this side.
     */
    override fun novelMemberList(): Flowable<BaseArrayBean<NovelMemberListBean>> {
        return RetrofitClient.getInstance().api.novelMemberList()
    }

    override fun createOrder(requestBody: RequestBody): Flowable<BaseObjectBean<CreateOrderBean>> {
        return RetrofitClient.getInstance().api.createOrder(requestBody)
    }

    override fun wxAppPay(novelOrderUId: String): Flowable<BaseObjectBean<AppPayBean>> {
        return RetrofitClient.getInstance().api.wxAppPay(novelOrderUId)
    }

    override fun novelAliPay(novelOrderUId: String): Flowable<BaseObjectBean<AliPayBean>> {
        return RetrofitClient.getInstance().api.novelAliPay(novelOrderUId)
    }

}
