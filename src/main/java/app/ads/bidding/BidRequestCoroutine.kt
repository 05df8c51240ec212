/*
 * Posts a bid request to requestUrl, made of a map of device and preference fields plus a JSON
 * body holding the two constructor values under the keys confusio and consider. The body is sent
 * as UTF-8 JSON through postBid on mAdRequest3. Any exception raised along the way is caught, so
 * run returns normally whether or not the post succeeds.
 */
package app.ads.bidding

import app.storage.PrefsStore
import com.google.gson.Gson
import java.util.HashMap
import java.util.Locale
import adapter.bridge.MediaType.Companion.toMediaType
import adapter.bridge.RequestBody.Companion.toRequestBody

class BidRequestCoroutine(
    private val confusioValue: String,
    private val considerValue: String,
    private val requestUrl: String,
) {
    suspend fun run() {
        try {
            // Request metadata read from saved preferences; a missing store or value becomes ""
            val jsonResp = mutableMapOf(
                "mobile" to (PrefsStore.preferences?.getString(StringDecoder.decode(""), "") ?: ""),
                "view" to (PrefsStore.preferences?.getString(StringDecoder.decode(""), "") ?: ""),
                "tough" to (PrefsStore.preferences?.getString(StringDecoder.decode(""), "") ?: ""),
                "assignme" to Locale.getDefault().country,
                "winner" to "0",
                "passion" to "7"
            )
            val payload = HashMap<String, String>()
            payload["confusio"] = confusioValue
            payload["consider"] = considerValue
            var json = Gson().toJson(payload)

            var mediaType = "application/json; charset=utf-8".toMediaType()
            val body = json.toRequestBody(mediaType)

            // jsonResp goes as its own argument beside body; assignme carries the default locale's
            // country code, while winner and passion are fixed values.
            mAdRequest3.value.postBid(jsonResp, requestUrl, body)

        } catch (e: Exception) {
        }
    }
}
