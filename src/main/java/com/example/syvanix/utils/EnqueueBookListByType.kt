/*
 * Runs a book-list Retrofit call asynchronously and passes operation the parsed body on a
 * response, or null on a failure.
 */
package com.example.syvanix.utils

import com.example.syvanix.bean.BookListRes

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 通过书籍类型获取数据后的入列在这里处理
 */
fun enqueueBookListByType(call: Call<BookListRes>?,operation: (BookListRes?) -> Unit){
    // A null call sends nothing, so operation is never invoked.
    call?.enqueue(object : Callback<BookListRes> {
        override fun onFailure(call: Call<BookListRes>, t: Throwable) {
            operation(null)
        }

        override fun onResponse(call: Call<BookListRes>, response: Response<BookListRes>) {
            operation(response.body())
        }
    })
}
