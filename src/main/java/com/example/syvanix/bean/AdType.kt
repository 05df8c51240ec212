/*
 * Pairs each ad format with the lowercase string kept in formatName.
 */
package com.example.syvanix.bean

enum class AdType(val formatName: String) {

    //App启动广告
    AOA("aoa"),

    //插屏广告
    INT("int")
}
