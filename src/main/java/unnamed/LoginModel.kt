/*
 * Forwards password login, the about-type lookup, and the loginQq and loginWx calls to the api,
 * returning each Flowable as is.
 */
package unnamed

import com.garribex.common.bean.LoginBean
import com.garribex.common.bean.NovelAboutTypeBean
import com.garribex.common.net.RetrofitClient
import com.garribex.network.contract.LoginContract

import io.reactivex.rxjava3.core.Flowable

import okhttp3.RequestBody

class LoginModel : LoginContract.Model {


    override fun login(requestBody: RequestBody): Flowable<LoginBean> {
        return RetrofitClient.getInstance().api.login(requestBody)
    }

    override fun getOne(novelAboutType: Boolean): Flowable<NovelAboutTypeBean> {
        return RetrofitClient.getInstance().api.getOne(novelAboutType)
    }

    /**
     * loginQq and loginWx return the same unwrapped LoginBean type as login, so a caller can
     * handle all three results alike.
     */
    override fun loginQq(requestBody: RequestBody): Flowable<LoginBean> {
        return RetrofitClient.getInstance().api.loginQq(requestBody)
    }

    override fun loginWx(requestBody: RequestBody): Flowable<LoginBean> {
        return RetrofitClient.getInstance().api.loginWx(requestBody)
    }

}
