/*
 * Passes an optional novel-type-list Retrofit call to TypeListCallback through enqueue.
 */
package com.example.syvanix.http.novel

import com.example.syvanix.bean.novel.NovelTypeListRes
import retrofit2.Call

class TypeListCall(
    private val bean: Call<NovelTypeListRes>?,
    private val operation: (data: NovelTypeListRes?) -> Unit
) {

    suspend fun invoke() {
        // If bean is null, no request is made and operation is never run.
        bean?.enqueue(TypeListCallback(operation))
    }

}
