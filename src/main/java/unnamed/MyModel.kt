/*
 * Backs the user page with user info, adverts, share data and an extension entry, each forwarded
 * to the api with its Flowable returned unmapped.
 */
package unnamed

import com.garribex.common.bean.BaseObjectBean
import com.garribex.common.bean.ExtensionBean
import com.garribex.common.bean.NovelAdvertsBean
import com.garribex.common.bean.NovelShareBean
import com.garribex.common.bean.UserInfoBean
import com.garribex.common.net.RetrofitClient
import com.garribex.network.contract.MyContract

import io.reactivex.rxjava3.core.Flowable

class MyModel : MyContract.Model {


    override fun getUserInfo(): Flowable<BaseObjectBean<UserInfoBean>> {
        // api.userInfo is Kotlin property syntax for calling the api's getUserInfo() getter.
        return RetrofitClient.getInstance().api.userInfo
    }

    override fun novelAdvertOne(novelAdvertClassify: Int): Flowable<BaseObjectBean<NovelAdvertsBean>> {
        return RetrofitClient.getInstance().api.novelAdvertOne(novelAdvertClassify)
    }

    override fun novelShare(): Flowable<BaseObjectBean<NovelShareBean>> {
        return RetrofitClient.getInstance().api.novelShare()
    }

    override fun selectExtension(dictValue: Int): Flowable<BaseObjectBean<ExtensionBean>> {
        return RetrofitClient.getInstance().api.selectExtension(dictValue)
    }

    /**
     * Like novelAdvertOne, this calls api.novelAdvertOne; the caller's classify value alone
     * decides which advert comes back.
     */
    override fun novelAdvertMin(novelAdvertClassify: Int): Flowable<BaseObjectBean<NovelAdvertsBean>> {
        return RetrofitClient.getInstance().api.novelAdvertOne(novelAdvertClassify)
    }

}
