/*
 * Describes one function entry whose type is fixed at construction, while the image, name and id
 * are set later and may be null.
 */
package com.garribex.common.bean

class NovelFunctionBean (var novelFunctionType: Int ) {

    var novelFunctionImage: String? = null
    var novelFunctionName: String? = null
    var novelFunctionUId: String? = null
}
