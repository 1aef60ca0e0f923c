/*
 * Groups two nullable sections of counts: visit and detection totals in CensusBean, and a
 * three-way status breakdown in InspectStatusBean. Every count starts at zero.
 */
package com.garribex.common.bean

class HomeBean {

    var census: CensusBean? = null

    var inspectStatus: InspectStatusBean? = null

    /**
     * As an inner class, each instance holds a reference to an outer HomeBean, so it can only be
     * created through one.
     */
    inner class CensusBean {
        /**
         * 累计总人次
         */
        var totalCount = 0

        /**
         * 今日累计总人次
         */
        var todayTotalCount = 0

        /**
         * 会员人数
         */
        var vipCount = 0

        /**
         * 上月回访数
         */
        var monthVisitCount = 0

        /**
         * 当日回访数
         */
        var dayVisitCount = 0

        /**
         * 未回访数
         */
        var noVisitCount = 0

        /**
         * 十天未检测
         */
        var tenNotDetected = 0

        /**
         * 三十天未检测
         */
        var thirtyNotDetected = 0
    }

    /**
     * This is also inner, and its three counts are independent fields that the code never sums or
     * checks against a total.
     */
    inner class InspectStatusBean {
        /**
         * 良好
         */
        var fine = 0

        /**
         * 一般
         */
        var commonly = 0

        /**
         * 警惕
         */
        var bad = 0
    }
}
