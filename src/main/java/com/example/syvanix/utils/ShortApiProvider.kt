/*
 * Each invoke builds a new Retrofit instance with a fixed base URL, the myfactoryshort converter
 * and an OkHttp client passed through AnalysisShorft.logging, and returns a fresh ShortCLockApi.
 */
package com.example.syvanix.utils

import okhttp3.OkHttpClient
import retrofit2.Retrofit

object ShortApiProvider : () -> TabApi.ShortCLockApi {
    override fun invoke(): TabApi.ShortCLockApi = Retrofit.Builder()
        .baseUrl("https://api.service.example")
        .addConverterFactory(myfactoryshort)
        .client(AnalysisShorft.logging(OkHttpClient.Builder()).build())
        .build().create(TabApi.ShortCLockApi::class.java)
}
