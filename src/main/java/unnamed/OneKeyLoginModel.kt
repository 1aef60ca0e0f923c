/*
 * Forwards a one-key login and the about-type lookup to the api and returns their Flowables
 * unchanged.
 */
package unnamed

import com.garribex.common.bean.LoginBean
import com.garribex.common.bean.NovelAboutTypeBean
import com.garribex.common.net.RetrofitClient
import com.garribex.network.contract.OneKeyLoginContract

import io.reactivex.rxjava3.core.Flowable

import okhttp3.RequestBody

class OneKeyLoginModel : OneKeyLoginContract.Model {


    /**
     * Though named login, this calls api.oneClickLogin, not api.login as LoginModel does.
     */
    override fun login(requestBody: RequestBody): Flowable<LoginBean> {
        return RetrofitClient.getInstance().api.oneClickLogin(requestBody)
    }

    override fun getOne(novelAboutType: Boolean): Flowable<NovelAboutTypeBean> {
        return RetrofitClient.getInstance().api.getOne(novelAboutType)
    }

}
