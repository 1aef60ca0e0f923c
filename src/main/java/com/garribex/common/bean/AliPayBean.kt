package com.garribex.common.bean

class AliPayBean {
    /**
     * The signed order that PayTask.payV2 takes.
     */
    var orderString: String? = null
}
