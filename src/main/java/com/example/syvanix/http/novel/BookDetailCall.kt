/*
 * Passes an optional book-detail Retrofit call to BookDetailCallback through enqueue.
 */
package com.example.syvanix.http.novel

import com.example.syvanix.bean.novel.BookListRes
import retrofit2.Call

class BookDetailCall(
    private val bean: Call<BookListRes>?,
    private val operation: (data: BookListRes?) -> Unit
) {

    suspend fun invoke() {
        // When bean is null nothing is enqueued and operation never runs.
        bean?.enqueue(BookDetailCallback(operation))
    }

}
