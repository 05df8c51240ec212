/*
 * Passes the logoff response body to operation unchanged, without updating any local state.
 */
package com.example.syvanix.http.subscribeTo

import com.example.syvanix.bean.subscribe.GoogleLoginOffRes

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginOffCallback(
    private val operation: (GoogleLoginOffRes?) -> Unit
) : Callback<GoogleLoginOffRes> {
    override fun onResponse(
        call: Call<GoogleLoginOffRes>,
        response: Response<GoogleLoginOffRes>
    ) {
        // Retrofit's body() is null for non-2xx responses, so operation gets null here too, the
        // same as on a failure.
        operation.invoke(response.body())
    }

    override fun onFailure(call: Call<GoogleLoginOffRes>, t: Throwable) {
        operation.invoke(null)
    }
}
