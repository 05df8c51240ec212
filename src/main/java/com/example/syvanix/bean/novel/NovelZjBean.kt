/*
 * Holds one chapter's metadata with every field nullable, and is Serializable and Comparable, so a
 * list of these beans can be sorted by their sort value.
 */
package com.example.syvanix.bean.novel

import java.io.Serializable

class NovelZjBean(
    var chapterid:Long?,
    var chaptername:String?,
    var volumeid:Long?,
    var volumename:String?,
    var sort:Int?,
    var vip:Int?,
    var words:Int?
) :Serializable,Comparable<NovelZjBean>{
    override fun toString(): String {
        return "NovelZjBean(chapterid=$chapterid, chaptername=$chaptername, volumeid=$volumeid, volumename=$volumename, sort=$sort, vip=$vip, words=$words)"
    }

    /**
     * Orders by sort ascending, with a null sort counted as 0. For example, sort 3 against 5 gives
     * -2.
     */
    override fun compareTo(other: NovelZjBean): Int {
        // Starts at 0, so if the subtraction below throws, the two beans compare as equal.
        var res = 0
        try {
            res = (this.sort?.toInt()?:0) - (other.sort?.toInt()?:0)
        }catch (e: Exception){

        }
        return res
    }
}
