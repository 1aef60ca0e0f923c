/*
 * Wraps one lookup: selectExtension passes the dictValue integer straight to the api and returns
 * its Flowable, keeping no state and doing no range check on the value.
 */
package unnamed

import com.garribex.common.bean.BaseObjectBean
import com.garribex.common.bean.ExtensionBean
import com.garribex.common.net.RetrofitClient
import com.garribex.network.contract.SoftWareContract
import io.reactivex.rxjava3.core.Flowable

/**
 * 软件 数据类
 */
class SoftWareModel : SoftWareContract.Model {
    override fun selectExtension(dictValue: Int): Flowable<BaseObjectBean<ExtensionBean>> =
        RetrofitClient.getInstance().api.selectExtension(dictValue)
}
