/*
 * Holds the order fields as nullable values, so any field left unset stays null.
 */
package com.garribex.common.bean

import java.math.BigDecimal

class CreateOrderBean {

    var novelOrderMemberUId: String?=null
    /**
     * BigDecimal keeps the amount exact, with no floating-point rounding.
     */
    var novelOrderMoney: BigDecimal? = null
    var novelOrderPayStyle : Boolean? = null
    var novelOrderUId: String?=null
}
