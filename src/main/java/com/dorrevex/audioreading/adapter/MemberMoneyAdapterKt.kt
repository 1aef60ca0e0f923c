@file:JvmName("MemberMoneyAdapterKt")

package com.dorrevex.audioreading.adapter

import java.math.BigDecimal

public fun div(v1: Double, v2: Double): Double {
    val v3 = BigDecimal.valueOf(v1)
    val v4 =  BigDecimal.valueOf(v2)
    // Rounds away from zero to two decimals. For example, div(10.0, 3.0) gives 3.34.
    return v3.divide(v4 , 2 , BigDecimal.ROUND_UP).toDouble();
}
