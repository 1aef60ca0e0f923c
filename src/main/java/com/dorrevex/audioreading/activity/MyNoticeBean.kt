/*
 * Holds an icon id, a name and a content text for one notice.
 */
package com.dorrevex.audioreading.activity

class MyNoticeBean constructor(
    var ico: Int,
    var name: String,
    var content: String

)
