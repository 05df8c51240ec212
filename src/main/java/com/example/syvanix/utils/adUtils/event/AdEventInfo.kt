/*
 * Carries one ad event's revenue, eCPM, type, network ids and position to the reporting methods of
 * MyAdEventManager.
 */
package com.example.syvanix.utils.adUtils.event

import com.example.syvanix.utils.adUtils.myAdSdk.MyMainAd

data class AdEventInfo(
    val mgId:String,
    val revenue: Double,
    val Ecpm: Double,
    val adType: MyMainAd.AdType,
    val adNetwork: String,
    val adNetworkId: String,
    val postion: String,
    val mg_network_name:String,
    val mg_network_id:String,
)
