/*
 * Holds one price-table entry with count, limit and duration flags, a nullable name, price and id,
 * plus a local selection flag.
 */
package com.garribex.common.bean

import java.math.BigDecimal

/**
 * @描述:价格表
 */
class NovelMemberListBean {

    var novelMemberFew = 0

    var isNovelMemberIsForever = false
    var isNovelMemberIsLimit = false

    var novelMemberYearMonth = false

    var novelMemberLimitFew = 0
    var novelMemberName: String? = null
    var novelMemberPrice: BigDecimal? = null

    /**
     * The id is a nullable Long, unlike the String ids used in the order beans.
     */
    var novelMemberUId: Long? = null


    /**
     * 自定义选中属性
     */
    var isChoose = false
}
