/*
 * Forwards member notice listing, marking a notice as read and deleting it to the api, returning
 * each Flowable unchanged.
 */
package unnamed

import com.garribex.common.bean.BaseObjectBean
import com.garribex.common.bean.NovelMemberNoticeBean
import com.garribex.common.net.RetrofitClient
import com.garribex.network.contract.NoticeMemberContract

import io.reactivex.rxjava3.core.Flowable

import okhttp3.RequestBody

class NoticeMemberModel : NoticeMemberContract.Model {


    /**
     * The list comes back as NovelMemberNoticeBean itself, without a BaseObjectBean wrapper, as in
     * HomeModel and NoticeModel.
     */
    override fun novelMemberNotice(requestBody: RequestBody): Flowable<NovelMemberNoticeBean> {
        return RetrofitClient.getInstance().api.novelMemberNotice(requestBody)
    }

    /**
     * The log id is forwarded unchanged to both the read-mark and delete calls.
     */
    override fun novelMemberNoticeIsRead(novelMemberNoticeLogUId: String): Flowable<BaseObjectBean<Any>> {
        return RetrofitClient.getInstance().api.novelMemberNoticeIsRead(novelMemberNoticeLogUId)
    }

    /**
     * The result payload is typed Any, so callers can read only the wrapper and not any deleted
     * record.
     */
    override fun appDelete(novelMemberNoticeLogUId: String): Flowable<BaseObjectBean<Any>> {
        return RetrofitClient.getInstance().api.appDelete(novelMemberNoticeLogUId)
    }


}
