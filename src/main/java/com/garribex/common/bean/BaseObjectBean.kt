package com.garribex.common.bean

/**
 * The server's envelope around one object: code 200 means success, msg is shown to the user.
 */
class BaseObjectBean<T> {
    var code: Int = 0
    var msg: String? = null
    var data: T? = null
}
