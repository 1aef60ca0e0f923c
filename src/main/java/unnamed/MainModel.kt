/*
 * Forwards advert lookups to the api and returns their Flowables unchanged.
 */
package unnamed

import com.garribex.common.bean.BaseObjectBean
import com.garribex.common.bean.NovelAdvertsBean
import com.garribex.common.net.RetrofitClient
import com.garribex.network.contract.MainContract

import io.reactivex.rxjava3.core.Flowable

class MainModel : MainContract.Model {


    override fun novelAdvertOne(novelAdvertClassify: Int): Flowable<BaseObjectBean<NovelAdvertsBean>> {
        return RetrofitClient.getInstance().api.novelAdvertOne(novelAdvertClassify)
    }

    /**
     * Calls api.novelAdvertOne just as novelAdvertOne does; only the classify value from the
     * caller tells the two requests apart.
     */
    override fun novelAdvertMin(novelAdvertClassify: Int): Flowable<BaseObjectBean<NovelAdvertsBean>> {
        return RetrofitClient.getInstance().api.novelAdvertOne(novelAdvertClassify)
    }


}
