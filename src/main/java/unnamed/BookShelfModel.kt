/*
 * Fetches the book shelf list by passing the caller's request body straight to api.appList and
 * returning its Flowable unchanged; the caller sets the body's content.
 */
package unnamed

import com.garribex.common.bean.BaseArrayBean
import com.garribex.common.bean.NovelBookShelfBean
import com.garribex.common.net.RetrofitClient
import com.garribex.network.contract.BookShelfContract

import io.reactivex.rxjava3.core.Flowable

import okhttp3.RequestBody

class BookShelfModel : BookShelfContract.Model {


    override fun appList(requestBody: RequestBody): Flowable<BaseArrayBean<NovelBookShelfBean>> {
        return RetrofitClient.getInstance().api.appList(requestBody)
    }

}
