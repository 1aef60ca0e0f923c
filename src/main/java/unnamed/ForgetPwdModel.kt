package unnamed

import com.garribex.common.bean.BaseObjectBean
import com.garribex.common.net.RetrofitClient
import com.garribex.network.contract.ForgetPwdContract

import io.reactivex.rxjava3.core.Flowable

import okhttp3.RequestBody

/**
 * Both calls forward their bodies unchanged; this model does no check of its own.
 */
class ForgetPwdModel : ForgetPwdContract.Model {


    override fun getPhoneCode(requestBody: RequestBody): Flowable<BaseObjectBean<Any>> {
        return RetrofitClient.getInstance().api.getPhoneCode(requestBody)
    }

    override fun forgetPassword(requestBody: RequestBody): Flowable<BaseObjectBean<Any>> {
        return RetrofitClient.getInstance().api.forgetPassword(requestBody)
    }

}
