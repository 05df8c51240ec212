/*
 * Groups three response wrappers. Each pairs a code and message with a different data payload:
 * novel details, a NovelZjContentBean, or a list of NovelZjBean items.
 */
package com.example.syvanix.bean

import com.example.syvanix.bean.novel.NovelZjBean

/**
 * The outer class holds no state and only serves as a namespace for the nested types.
 */
class NovelResponse {
    class NovelBeanRes(
        var code: Int?,
        var msg: String?,
        var data: NovelDetailsBean?
    ){
        override fun toString(): String {
            return "NovelBeanRes(code=$code, msg=$msg, bean=$data)"
        }
    }

    class NovelZjContentBeanRes(
        var code: Int?,
        var msg: String?,
        var data: NovelZjContentBean?) {
        override fun toString(): String {
            // The printed label reads NovelZjBeanRes, not this class's name, and the payload
            // appears under bean.
            return "NovelZjBeanRes(code=$code, msg=$msg, bean=$data)"
        }
    }

    class NovelZjListRes(
        var code: Int?,
        var msg: String?,
        var data: MutableList<NovelZjBean>?
    ){
        override fun toString(): String {
            return "NovelZjListRes(code=$code, msg=$msg, bean=$data)"
        }
    }
}
