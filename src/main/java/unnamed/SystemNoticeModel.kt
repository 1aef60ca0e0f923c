/*
 * Groups the notice calls: novelNotice fetches a list from a caller-built request body, and the
 * other two act on one notice log by its id. No result is cached here; each call returns a fresh
 * Flowable from the api.
 */
package unnamed

import com.garribex.common.bean.BaseObjectBean
import com.garribex.common.bean.NovelNoticeListBean
import com.garribex.common.net.RetrofitClient
import com.garribex.network.contract.SystemNoticeContract
import io.reactivex.rxjava3.core.Flowable
import okhttp3.RequestBody

/**
 * 系统公告数据类
 */
class SystemNoticeModel : SystemNoticeContract.Model {
    /**
     * Returns NovelNoticeListBean directly, not wrapped in BaseObjectBean like the two id-based
     * calls.
     */
    override fun novelNotice(requestBody: RequestBody): Flowable<NovelNoticeListBean> =
        RetrofitClient.getInstance().api.novelNotice(requestBody)

    /**
     * The read-mark and delete calls both forward the id unchecked.
     */
    override fun novelNoticeIsRead(novelNoticeLogUId: String): Flowable<BaseObjectBean<Any>> =
        RetrofitClient.getInstance().api.novelNoticeIsRead(novelNoticeLogUId)

    /**
     * Same pass-through as novelNoticeIsRead, but routed to api.novelNoticeAppDelete.
     */
    override fun novelNoticeAppDelete(novelNoticeLogUId: String): Flowable<BaseObjectBean<Any>> =
        RetrofitClient.getInstance().api.novelNoticeAppDelete(novelNoticeLogUId)
}
