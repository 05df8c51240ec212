/*
 * Sends best-effort JSON log reports over HTTP. postLog runs on a background IO coroutine, builds
 * a JSON body and a header map, and calls the lazily created Retrofit Api. It then logs the
 * response status, and any exception is swallowed.
 */
package com.example.syvanix.http.ad

import android.util.Log

import com.blankj.utilcode.util.DeviceUtils
import com.example.syvanix.utils.MySpUtils
import com.google.gson.Gson

import java.util.Base64
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

object OkSpinLogManager {
    /**
     * The proxy is built on first use and then reused. Each timeout is 15 seconds, and the logging
     * interceptor is set to NONE, so nothing about requests is printed by it.
     */
    val retrofit by lazy {
        Retrofit.Builder()
            .baseUrl("https://api.example")
            .client(
                OkHttpClient().newBuilder()
                    .connectTimeout(15000, TimeUnit.MILLISECONDS)
                    .readTimeout(15000, TimeUnit.MILLISECONDS)
                    .writeTimeout(15000, TimeUnit.MILLISECONDS)
                    .addInterceptor(
                        HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
                    .build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(Api::class.java)
    }

    interface Api {
        /**
         * Returning Response<ResponseBody> from a suspend function means non-2xx statuses return
         * normally; only transport or conversion failures throw.
         */
        @POST("/api/post")
        suspend fun postLog(@HeaderMap header: Map<String, String>,
                            @Body request: RequestBody): Response<ResponseBody>
    }

    fun postLog(type: String, url: String) {
        // A fresh unstructured scope per call, so the caller returns at once and the job is never
        // awaited or cancelled.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val map = HashMap<String, String>()
                map["manner"] = "1"
                map["confusion"] = type
                // URL-safe Base64 of the UTF-8 bytes, with padding kept, e.g. "ab" becomes "YWI=".
                map["confusio"] = Base64.getUrlEncoder().encodeToString(url.toByteArray())
                val body =
                    Gson().toJson(map).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

                // Device ID, the stored value and country are read anew on every call.
                val header = mapOf(
                    "mobile" to "com.shortbox.drama",
                    "view" to DeviceUtils.getAndroidID(),
                    "tough" to MySpUtils.getGaidShortMsg(),
                    "assignme" to Locale.getDefault().country,
                    "winner" to "0",
                    "passion" to "5"
                )
                retrofit.postLog(header, body).apply {
                    // Logs at error level for every outcome, success included.
                    Log.e("post_log", "result: code:${this.code()}, message:${this.message()}, body:${this.body()}")
                }
            } catch (e: Exception) {
                // reporting is best effort; failures are ignored
            }
        }
    }
}
