/*
 * Pairs an Int icon value, a label and a pay-style flag with a mutable checked state that starts
 * false.
 */
package com.garribex.common.bean

class PayBean(var ico: Int, var name: String, var novelOrderPayStyle: Boolean) {
    var isChecked = false


}
