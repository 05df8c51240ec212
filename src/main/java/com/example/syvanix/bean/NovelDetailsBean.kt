/*
 * Carries one novel's details: book id, name, author, word count, sex, end, category, keywords,
 * intro and cover. It implements Serializable, so a whole instance can be written out and restored
 * through Java serialization.
 */
package com.example.syvanix.bean

import java.io.Serializable

class NovelDetailsBean(
    var bookid:Long?,
    var name:String?,
    var author:String?,
    var words:Long?,
    var sex:Int?,
    var end:Int?,
    var categoryid:Int?,
    var category:String?,
    var keyword:String?,
    var intro:String?,
    var cover:String?) :Serializable{
    override fun toString(): String {
        return "NovelDetailsBean(bookid=$bookid, name=$name, author=$author, words=$words, sex=$sex, end=$end, categoryid=$categoryid, category=$category, keyword=$keyword, intro=$intro, cover=$cover)"
    }


}
