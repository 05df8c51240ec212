/*
 * Lists eight bid states: seven letter-named ones plus one named Failed.
 */
package com.example.syvanix.bean

enum class BidingAdState {
    AAAA,
    BBBB,
    CCCC,
    DDDD,
    EEEE,
    FFFF,
    GGGG,
    Failed
}
