/*
 * Forwards the two notice list requests to the api with the caller's bodies unchanged, returning
 * the result beans without a BaseObjectBean wrapper.
 */
package unnamed

import com.garribex.common.bean.NovelMemberNoticeBean
import com.garribex.common.bean.NovelNoticeListBean
import com.garribex.common.net.RetrofitClient
import com.garribex.network.contract.NoticeContract

import io.reactivex.rxjava3.core.Flowable

import okhttp3.RequestBody

class NoticeModel : NoticeContract.Model {


    override fun novelNotice(requestBody: RequestBody): Flowable<NovelNoticeListBean> {
        return RetrofitClient.getInstance().api.novelNotice(requestBody)
    }

    /**
     * Same call as in HomeModel and NoticeMemberModel.
     */
    override fun novelMemberNotice(requestBody: RequestBody): Flowable<NovelMemberNoticeBean> {
        return RetrofitClient.getInstance().api.novelMemberNotice(requestBody)
    }


}
