package c

import android.content.Context
import android.webkit.WebSettings

import com.google.android.gms.ads.identifier.AdvertisingIdClient

import d.PrefsHolder

/**
 * Stores the Google advertising id under "m—gaid_1"; without Google Play services nothing is
 * stored and the next init asks again.
 */
fun fetchGaid(context: Context) {
    try {
        val id = AdvertisingIdClient.getAdvertisingIdInfo(context).id
        if (!id.isNullOrEmpty()) {
            PrefsHolder.saveValue("m\u2014gaid_1", id)
        }
    } catch (e: Exception) {
    }
}

/**
 * Stores the WebView user agent, which the in-house bid request sends with the device values.
 */
fun prepareSdk(context: Context) {
    try {
        PrefsHolder.saveValue("WEB0098AgeQnt", WebSettings.getDefaultUserAgent(context))
    } catch (e: Exception) {
    }
}
