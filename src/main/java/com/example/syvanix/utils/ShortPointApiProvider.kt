/*
 * Builds a Retrofit API for the point base URL, using the shared lenient Moshi converter and an
 * OkHttp client configured by AnalysisShorft.logging.
 */
package com.example.syvanix.utils

import okhttp3.OkHttpClient
import retrofit2.Retrofit

private object ShortPointApiProvider : () -> TabApi.ShortPointApi {
    override fun invoke(): TabApi.ShortPointApi = with (
        Retrofit.Builder().baseUrl(
            "https://point.example"
        ).addConverterFactory(
            myfactoryshort
        )
    ) {
        // Nothing here caches the result, so each invocation creates a new OkHttp client and API
        // proxy.
        client(
            AnalysisShorft.logging(
                OkHttpClient.Builder()
            ).build()
        ).build().create(
            TabApi.ShortPointApi::class.java
        )
    }
}
