/*
 * A Serializable pair of a Long chaptered value and a content string, both nullable.
 */
package com.example.syvanix.bean

import java.io.Serializable

class NovelZjContentBean(
    var chaptered:Long?,
    var content:String?
) :Serializable{
    override fun toString(): String {
        return "NovelZjContentBean(chaptered=$chaptered, content=$content)"
    }
}
