/*
 * Serves the about-us contract by handing each request straight to the api from
 * RetrofitClient.getInstance(). Each Flowable is returned without mapping, caching or subscribing,
 * so callers pick schedulers and subscribe.
 */
package unnamed

import com.garribex.common.bean.BaseArrayBean
import com.garribex.common.bean.BaseObjectBean
import com.garribex.common.bean.NewVersionBean
import com.garribex.common.bean.NovelAboutTypeBean
import com.garribex.common.bean.NovelContactBean
import com.garribex.common.net.RetrofitClient
import com.garribex.network.contract.AboutUsContract

import io.reactivex.rxjava3.core.Flowable

class AboutUsModel : AboutUsContract.Model {


    override fun novelContact(): Flowable<BaseArrayBean<NovelContactBean>> {
        return RetrofitClient.getInstance().api.novelContact()
    }

    /**
     * The Boolean flag is passed through as is; LoginModel, OneKeyLoginModel and OtherLoginModel
     * forward getOne the same way.
     */
    override fun getOne(novelAboutType: Boolean): Flowable<NovelAboutTypeBean> {
        return RetrofitClient.getInstance().api.getOne(novelAboutType)
    }

    override fun newVersion(): Flowable<BaseObjectBean<NewVersionBean>> {
        return RetrofitClient.getInstance().api.newVersion()
    }

}
