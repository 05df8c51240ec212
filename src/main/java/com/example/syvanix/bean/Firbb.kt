/*
 * Groups ad units, a changeable scene label, a bid timeout in milliseconds, and a retry count that
 * defaults to 1 but may be null.
 */
package com.example.syvanix.bean

data class Firbb(
    val adUnits: List<AdUnit>,
    var logAdScene: String,
    val bidTimeOutMs: Long,
    val retryCount: Long? = 1L
)
