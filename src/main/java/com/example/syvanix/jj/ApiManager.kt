/*
 * Sends two kinds of POST requests to a fixed server through one lazily built Retrofit client: a
 * fire-and-forget event report, and a bid request whose JSON reply is mapped into a BidResult.
 * Both calls read the same three stored strings from PrefsHolder.prefs and add the device country
 * and two constant values to build identical header maps. Both also pass placementTag as the
 * "beer" query parameter. Each call launches its own coroutine on Dispatchers.IO, so callers
 * return at once and any callback runs on an IO thread.
 */
package com.example.syvanix.jj

import android.os.Build
import android.util.Log
import b.BidResult
import com.google.gson.Gson
import d.PrefsHolder
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query

object ApiManager {
    /**
     * Posts the event to /api/court, but ignores the response and swallows any exception, so the
     * caller never learns whether it arrived.
     */
    fun onbgineee(placementTag: String, evtLogParams: String, event: String) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val map = HashMap<String, String>()
                map["confusio"] = evtLogParams
                map["consider"] = event
                val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
                // Gson writes the map as a flat JSON object with the keys "confusio" and
                // "consider" holding the two arguments.
                val json = Gson().toJson(map)
                val requestBody = RequestBody.create(mediaType, json)
                // A null prefs or a missing key gives "", so every header value is a non-null
                // string.
                val flird = PrefsHolder.prefs?.getString("PA2CK2AG2ENA2ME", "") ?: ""
                val tbearer = PrefsHolder.prefs?.getString("cus7tomus8erid9", "") ?: ""
                val traine = PrefsHolder.prefs?.getString("m\u2014gaid_1", "") ?: ""
                val headerMap = mapOf(
                    "mobile" to flird,
                    "view" to tbearer,
                    "tough" to traine,
                    "assignme" to Locale.getDefault().country,
                    "winner" to "0",
                    "passion" to "7"
                )
                val requests: Response<ResponseBody> = retrofit.sendCourt(headerMap, placementTag, requestBody)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Posts a bid request to /api/text and reports the parsed reply through onSuccess or the
     * failure through onFailed.
     */
    fun uytrrrrrr(
        placementTag: String,
        bidToken: String,
        onSuccess: (BidResult) -> Unit,
        onFailed: (code: Int?, message: String?) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            var body: ResponseBody? = null
            // The device fields come from Build and Locale, and the unset fields are sent as empty
            // strings.
            val clue = BidAskRequest.ClueBean(0, 0)
            val towel = BidAskRequest.TowelBean(
                scarlet = PrefsHolder.prefs?.getString("WEB0098AgeQnt", "") ?: "",
                swim = Build.VERSION.RELEASE,
                foot = Build.MANUFACTURER,
                marsh = Build.MODEL,
                ratio = Locale.getDefault().language,
                ring = "",
                ceramic = "",
                answer = "",
                spear = PrefsHolder.prefs?.getString("a1p1p1b3rrersionr09ame", "") ?: ""
            )
            val request = BidAskRequest(bidToken, clue, towel)
            // Declared without a value: the catch below returns from the coroutine, so the later
            // block can read requests knowing it was assigned.
            val requests: Response<ResponseBody>
            try {
                val flird = PrefsHolder.prefs?.getString("PA2CK2AG2ENA2ME", "") ?: ""
                val tbearer = PrefsHolder.prefs?.getString("cus7tomus8erid9", "") ?: ""
                val traine = PrefsHolder.prefs?.getString("m\u2014gaid_1", "") ?: ""
                val headerMap = mapOf(
                    "mobile" to flird,
                    "view" to tbearer,
                    "tough" to traine,
                    "assignme" to Locale.getDefault().country,
                    "winner" to "0",
                    "passion" to "7"
                )
                requests = retrofit.getText(headerMap, placementTag, request)
            } catch (e: Exception) {
                // Network and request-conversion errors arrive here with a null code, since no
                // HTTP status exists.
                onFailed(null, e.message)
                return@launch
            }
            try {
                Log.w("SyvaNix", "result: code:" + requests.code() + ", message:" + requests.message() + ", body:" + requests.body())
                // Only exactly 200 counts as success. A 204 or any other status goes to onFailed
                // with that code and message.
                if (requests.code() == 200) {
                    body = requests.body()
                    // string() consumes the body stream. A null body makes fromJson return null,
                    // and the field access below then throws into the catch.
                    val responses = Gson().fromJson(body?.string(), ResultResponse::class.java)
                    // If homework, alcohol or grand is absent from the JSON, reading its field
                    // throws, which is reported as onFailed(null, message).
                    val drive = responses.homework.drive
                    val client = responses.client
                    val manner = responses.manner
                    val put = responses.put
                    val engineer = responses.engineer
                    val space = responses.alcohol.space
                    val tear = responses.grand.tear
                    val result = BidResult(drive, client, manner, put, engineer, space, tear)
                    // If onSuccess itself throws, the catch below also calls onFailed.
                    onSuccess.invoke(result)
                } else {
                    onFailed.invoke(requests.code(), requests.message())
                }
            } catch (e: Exception) {
                onFailed.invoke(null, e.message)
            }
        }
    }

    /**
     * Created on first use and then shared by both calls, with 15-second connect, read and write
     * timeouts.
     */
    private val retrofit: InHouseApi by lazy {
        Retrofit.Builder()
            .baseUrl("https://api.server.example")
            .client(
                OkHttpClient().newBuilder()
                    .connectTimeout(15000, TimeUnit.MILLISECONDS)
                    .readTimeout(15000, TimeUnit.MILLISECONDS)
                    .writeTimeout(15000, TimeUnit.MILLISECONDS)
                    .build()
            )
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(InHouseApi::class.java)
    }

    /**
     * Both endpoints return a raw ResponseBody, so parsing stays in ApiManager. getText has its
     * BidAskRequest serialized by the Gson converter, while sendCourt takes an already built
     * RequestBody.
     */
    interface InHouseApi {
        @POST("/api/text")
        suspend fun getText(
            @HeaderMap header: Map<String, String>,
            @Query("beer") placementTag: String,
            @Body request: BidAskRequest
        ): Response<ResponseBody>

        @POST("/api/court")
        suspend fun sendCourt(
            @HeaderMap header: Map<String, String>,
            @Query("beer") placementTag: String,
            @Body request: RequestBody
        ): Response<ResponseBody>
    }
}
