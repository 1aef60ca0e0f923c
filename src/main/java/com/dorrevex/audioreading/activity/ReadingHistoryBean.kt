/*
 * Holds one text entry and a checked flag, both of which can be changed after construction.
 */
package com.dorrevex.audioreading.activity

class ReadingHistoryBean (txt:String,isChecked:Boolean){

    var txt:String=""
    var isChecked=false

    init {
        this.txt=txt
        this.isChecked=isChecked
    }
}
