/*
 * Groups orders under a year string. The year, the list and each nested record are nullable, and
 * every level is Serializable so the whole tree can be serialized.
 */
package com.garribex.common.bean

import java.io.Serializable

class PurchaseHistoryBean : Serializable {

    var year: String? = null
    var novelOrderList: MutableList<NovelOrderListBean>? = null

    /**
     * As an inner class, each record carries a reference to its outer PurchaseHistoryBean, and
     * that outer bean is Serializable too.
     */
    inner class NovelOrderListBean : Serializable {
        var novelOrderUserUId: String? = null
        var novelOrderMemberUId: String? = null

        /**
         * The amount is a String here, unlike the BigDecimal in CreateOrderBean.
         */
        var novelOrderMoney: String? = null
        var novelOrderUId: String? = null
        var novelOrderCreateTime: String? = null
        var novelOrderExpireTime: String? = null
        var orderStatus // 状态
                : String? = null
        var orderDuration // 有效期
                : String? = null
        var getNovelUser: GetNovelUserBean? = null
        var novelOrderRechargeTime // 缴费时间
                : String? = null

        inner class GetNovelUserBean : Serializable {
            var novelUserUId: String? = null
        }
    }
}
