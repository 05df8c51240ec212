/*
 * Fetches the order list from the backend and hands the parsed body to the caller's operation. On
 * a network failure, operation receives null instead.
 */
package com.example.syvanix.http.subscribeTo

import com.example.syvanix.bean.subscribe.GooglePayOrderListRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

suspend fun getOrderList(operation: (GooglePayOrderListRes?) -> Unit) {
    // elk 1 and octo_egg 100 are sent as fixed values, alongside the shared device and user ids.
    val map = mutableMapOf(
        "arch_mu" to GooglePlayNetUtils.dev_id,
        "elk" to 1,
        "octo_egg" to 100,
        "evo_oct_octo" to GooglePlayNetUtils.userId
    )
    val orderListUrl =  GooglePlayNetUtils.getPayApi.getOrderList(map)
    // The call is enqueued from the main dispatcher, and operation never runs if getOrderList
    // returned no call.
    withContext(Dispatchers.Main) {
        orderListUrl?.enqueue(object : Callback<GooglePayOrderListRes> {
            override fun onFailure(call: Call<GooglePayOrderListRes>, t: Throwable) {
               operation(null)
            }

            override fun onResponse(call: Call<GooglePayOrderListRes>, response: Response<GooglePayOrderListRes>) {
                // A non-2xx response also yields null here, so the caller sees the same value as
                // for a failure.
                val body = response.body()
                operation(body)
            }
        })
    }
}
