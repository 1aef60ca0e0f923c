/*
 * Sends the given context text and mail address to api.sendMailbox in that order and returns its
 * Flowable; neither string is checked here.
 */
package unnamed

import com.garribex.common.bean.BaseObjectBean
import com.garribex.common.net.RetrofitClient
import com.garribex.network.contract.EmailShareContract

import io.reactivex.rxjava3.core.Flowable

class EmailShareModel : EmailShareContract.Model {

    override fun sendMailbox(context: String, mailAddress: String): Flowable<BaseObjectBean<Any>> {
        return RetrofitClient.getInstance().api.sendMailbox(context, mailAddress)
    }


}
