/*
 * Holds a nullable isWhite flag and a nullable text size, with no behavior of its own.
 */
package com.example.syvanix.bean

class NovelSetBean(
    var isWhite:Boolean?,
    var textSize:Int?
) {


}
