/*
 * Backs RegisterContract.Model by forwarding each call to the api taken from
 * RetrofitClient.getInstance(), with no validation, caching or state kept between calls.
 */
package unnamed

import com.garribex.common.bean.BaseObjectBean
import com.garribex.common.bean.NovelAboutTypeBean
import com.garribex.common.net.RetrofitClient
import com.garribex.network.contract.RegisterContract
import io.reactivex.rxjava3.core.Flowable
import okhttp3.RequestBody

class RegisterModel : RegisterContract.Model {
    override fun getPhoneCode(requestBody: RequestBody): Flowable<BaseObjectBean<Any>> =
        RetrofitClient.getInstance().api.getPhoneCode(requestBody)

    override fun register(requestBody: RequestBody): Flowable<BaseObjectBean<Any>> =
        RetrofitClient.getInstance().api.register(requestBody)

    /**
     * The flag goes straight to api.getOne; unlike the two calls above, the result is
     * NovelAboutTypeBean itself rather than one wrapped in BaseObjectBean.
     */
    override fun getOne(novelAboutType: Boolean): Flowable<NovelAboutTypeBean> =
        RetrofitClient.getInstance().api.getOne(novelAboutType)
}
