/*
 * Adapts a Retrofit callback to one lambda: operation gets the parsed type list, or null when the
 * request fails or the reply has no body.
 */
package com.example.syvanix.utils

import com.example.syvanix.bean.NovelTypeListRes
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TypeListCallback(
    val operation: ((NovelTypeListRes?) -> Unit)
) : Callback<NovelTypeListRes?> {
    override fun onFailure(call: Call<NovelTypeListRes?>, t: Throwable) {
        operation.invoke(null)
    }

    override fun onResponse(
        call: Call<NovelTypeListRes?>,
        response: Response<NovelTypeListRes?>
    ) {
        operation.invoke(response.body())
    }
}
