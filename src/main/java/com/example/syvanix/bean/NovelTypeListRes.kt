/*
 * A response wrapper whose data nests a category list of TypeInfo entries and a plain keyword
 * string list. Each TypeInfo has a category name, count and cover.
 */
package com.example.syvanix.bean

class NovelTypeListRes(
    var code: Int?,
    var msg: String?,
    var data: NovelTypeList?
) {

    override fun toString(): String {
        return "NovelTypeListRes(code=$code, msg=$msg, data=$data)"
    }

    class NovelTypeList(
        var category: MutableList<TypeInfo>?,
        var keyword:MutableList<String>?
    ) {
        override fun toString(): String {
            return "NovelTypeList(category=$category, keyword=$keyword)"
        }
    }

    class TypeInfo (
        var category: String?,
        var count: Int?,
        var cover: String?
    ) {
        override fun toString(): String {
            // The printed text labels category and count as typeName and allNum.
            return "TypeInfo(typeName=$category, allNum=$count, cover=$cover)"
        }
    }
}
