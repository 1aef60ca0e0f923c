/*
 * Forwards web-reading requests to the api: a shortcut list, a function-log insert and a one-click
 * reading request, all returned as Flowables for the caller to subscribe to.
 */
package unnamed

import com.garribex.common.bean.BaseArrayBean
import com.garribex.common.bean.BaseObjectBean
import com.garribex.common.bean.InsertFunctionLogBean
import com.garribex.common.bean.NovelShortcutBean
import com.garribex.common.bean.OneClickReadingBean
import com.garribex.common.net.RetrofitClient
import com.garribex.network.contract.WebReadContract
import io.reactivex.rxjava3.core.Flowable
import okhttp3.RequestBody

/**
 * 网页阅读数据类
 */
class WebReadModel : WebReadContract.Model {
    /**
     * Takes no parameters; the list arrives wrapped in BaseArrayBean rather than BaseObjectBean.
     */
    override fun novelShortcut(): Flowable<BaseArrayBean<NovelShortcutBean>> =
        RetrofitClient.getInstance().api.novelShortcut()

    override fun insertFunctionLog(requestBody: RequestBody): Flowable<BaseObjectBean<InsertFunctionLogBean>> =
        RetrofitClient.getInstance().api.insertFunctionLog(requestBody)

    override fun oneClickReading(requestBody: RequestBody): Flowable<BaseObjectBean<OneClickReadingBean>> =
        RetrofitClient.getInstance().api.oneClickReading(requestBody)

    /**
     * Calls the same api.insertFunctionLog as insertFunctionLog above with identical body
     * handling, so both methods reach one endpoint and any difference between them comes only from
     * the request body the caller builds.
     */
    override fun insertFunctionLog2(requestBody: RequestBody): Flowable<BaseObjectBean<InsertFunctionLogBean>> =
        RetrofitClient.getInstance().api.insertFunctionLog(requestBody)

}
