/*
 * Fetches one advert for the given classify number by delegating to api.novelAdvertOne; the
 * contract method name novelAdvert differs from the api method it calls.
 */
package unnamed

import com.garribex.common.bean.BaseObjectBean
import com.garribex.common.bean.NovelAdvertsBean
import com.garribex.common.net.RetrofitClient
import com.garribex.network.contract.SplashContract
import io.reactivex.rxjava3.core.Flowable

/**
 * 欢迎页数据类
 */
class SplashModel : SplashContract.Model {
    override fun novelAdvert(novelAdvertClassify: Int): Flowable<BaseObjectBean<NovelAdvertsBean>> =
        RetrofitClient.getInstance().api.novelAdvertOne(novelAdvertClassify)
}
