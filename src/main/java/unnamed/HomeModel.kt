/*
 * Feeds the home contract with the function list, notice and member-notice lists, adverts and an
 * extension entry, each forwarded to the api as an unmapped Flowable. The four advert methods
 * differ only in name, since all call api.novelAdvertOne. Which advert comes back therefore
 * depends solely on the novelAdvertClassify value the caller passes.
 */
package unnamed

import com.garribex.common.bean.BaseArrayBean
import com.garribex.common.bean.BaseObjectBean
import com.garribex.common.bean.ExtensionBean
import com.garribex.common.bean.NovelAdvertsBean
import com.garribex.common.bean.NovelFunctionBean
import com.garribex.common.bean.NovelMemberNoticeBean
import com.garribex.common.bean.NovelNoticeListBean
import com.garribex.common.net.RetrofitClient
import com.garribex.network.contract.HomeContract

import io.reactivex.rxjava3.core.Flowable

import okhttp3.RequestBody

class HomeModel : HomeContract.Model {

    override fun novelFunction(): Flowable<BaseArrayBean<NovelFunctionBean>> {
        return RetrofitClient.getInstance().api.novelFunction()
    }

    /**
     * Unlike most calls here, the result type is NovelNoticeListBean itself, not a BaseObjectBean
     * or BaseArrayBean wrapper.
     */
    override fun novelNotice(requestBody: RequestBody): Flowable<NovelNoticeListBean> {
        return RetrofitClient.getInstance().api.novelNotice(requestBody)
    }

    override fun novelMemberNotice(requestBody: RequestBody): Flowable<NovelMemberNoticeBean> {
        return RetrofitClient.getInstance().api.novelMemberNotice(requestBody)
    }

    override fun novelAdvertOne(novelAdvertClassify: Int): Flowable<BaseObjectBean<NovelAdvertsBean>> {
        return RetrofitClient.getInstance().api.novelAdvertOne(novelAdvertClassify)
    }

    override fun selectExtension(dictValue: Int): Flowable<BaseObjectBean<ExtensionBean>> {
        return RetrofitClient.getInstance().api.selectExtension(dictValue)
    }

    /**
     * Routes to api.novelAdvertOne rather than a separate endpoint. The 2, 6 and 5 variants are
     * the same request with whatever classify value is given.
     */
    override fun novelAdvert2One(novelAdvertClassify: Int): Flowable<BaseObjectBean<NovelAdvertsBean>> {
        return RetrofitClient.getInstance().api.novelAdvertOne(novelAdvertClassify)
    }

    override fun novelAdvert6One(novelAdvertClassify: Int): Flowable<BaseObjectBean<NovelAdvertsBean>> {
        return RetrofitClient.getInstance().api.novelAdvertOne(novelAdvertClassify)
    }

    override fun novelAdvert5One(novelAdvertClassify: Int): Flowable<BaseObjectBean<NovelAdvertsBean>> {
        return RetrofitClient.getInstance().api.novelAdvertOne(novelAdvertClassify)
    }


}
