/*
 * Provides SetContract's data calls, reading user info and uploading a head portrait, each a
 * direct pass-through to the api that keeps no state here.
 */
package unnamed

import com.garribex.common.bean.BaseObjectBean
import com.garribex.common.bean.UserInfoBean
import com.garribex.common.net.RetrofitClient
import com.garribex.network.contract.SetContract
import io.reactivex.rxjava3.core.Flowable
import okhttp3.MultipartBody

class SetModel : SetContract.Model {
    override fun getUserInfo(): Flowable<BaseObjectBean<UserInfoBean>> =
        RetrofitClient.getInstance().api.userInfo

    /**
     * The caller builds the whole multipart part, name and media type included; it is forwarded as
     * is.
     */
    override fun uploadHeadPortrait(body: MultipartBody.Part): Flowable<BaseObjectBean<Any>> =
        RetrofitClient.getInstance().api.uploadHeadPortrait(body)
}
