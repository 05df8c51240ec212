/*
 * A Serializable, all-nullable holder that pairs a message with a zjId, a page index, and chapter
 * and volume strings.
 */
package com.example.syvanix.bean

import java.io.Serializable

class NovelPlayBean (
    var msg: String?,
    var zjId: Long?,
    var pagerIndex: Int?,
    var chapter: String?,
    var volume: String?
):Serializable{
    override fun toString(): String {
        return "NovelPlayBean(msg=$msg, zjId=$zjId, pagerIndex=$pagerIndex, chapter=$chapter, volume=$volume)"
    }
}
