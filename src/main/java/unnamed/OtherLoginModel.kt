/*
 * Forwards login and the about-type lookup to the api, matching LoginModel's login and getOne
 * calls.
 */
package unnamed

import com.garribex.common.bean.LoginBean
import com.garribex.common.bean.NovelAboutTypeBean
import com.garribex.common.net.RetrofitClient
import com.garribex.network.contract.OtherLoginContract

import io.reactivex.rxjava3.core.Flowable

import okhttp3.RequestBody

class OtherLoginModel : OtherLoginContract.Model {


    /**
     * Uses api.login, the same call as LoginModel, not oneClickLogin.
     */
    override fun login(requestBody: RequestBody): Flowable<LoginBean> {
        return RetrofitClient.getInstance().api.login(requestBody)
    }

    override fun getOne(novelAboutType: Boolean): Flowable<NovelAboutTypeBean> {
        return RetrofitClient.getInstance().api.getOne(novelAboutType)
    }

}
