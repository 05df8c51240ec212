/*
 * Enqueues the type-list call with a TypeListCallback; nothing happens when the call is null.
 */
package com.example.syvanix.utils

import com.example.syvanix.bean.NovelTypeListRes
import retrofit2.Call

class TypeListLambda(
    val call: Call<NovelTypeListRes>?,
    val operation: ((NovelTypeListRes?) -> Unit)
) {
    suspend operator fun invoke() {
        call?.enqueue(TypeListCallback(operation))
    }
}
