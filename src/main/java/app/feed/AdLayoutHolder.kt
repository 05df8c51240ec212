/*
 * Wraps a map holding one key, "ibord", with an empty list as JSON, submits it through the
 * book-source API's submitBookQuery, and runs ReportEventContinuation, built around the resulting
 * call, on the main dispatcher.
 */
package app.feed

import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import adapter.bridge.MediaType.Companion.toMediaType
import adapter.bridge.RequestBody
import adapter.bridge.RequestBody.Companion.toRequestBody
import java.util.ArrayList
import java.util.HashMap

class AdLayoutHolder {

    suspend fun invokeSuspend() {
        val params = HashMap<String, ArrayList<Any>>().apply {
            put("ibord", ArrayList<Any>())
        }

        // Gson serializes this map as {"ibord":[]}, so the body content never varies.
        val json = Gson().toJson(params)
        val mediaType = "application/json".toMediaType()
        val body: RequestBody = json.toRequestBody(mediaType)
        val apiService = AnalyticsParam.bookSourceApi()
        val call = apiService.submitBookQuery(body)

        // invokeSuspend stays suspended until this main-dispatcher block returns.
        withContext(Dispatchers.Main, ReportEventContinuation(call))
    }
}
