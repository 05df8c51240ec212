/*
 * Fetches one page of books for a set of book ids. It builds the query map, then enqueues the
 * request from the main dispatcher and reports the body, or null, through operation. The function
 * returns once the call is queued, not when the result arrives.
 */
package com.example.syvanix.utils

import com.example.syvanix.http.novel.NovelGetDataUtis
import com.example.syvanix.bean.novel.BookListRes

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 通过书id获取书籍信息
 */
 suspend fun getBookListByIds(
    utils: NovelGetDataUtis,
    bookIds: Array<String>,
    page: Int,
    pageSize: Int,
    operation: (BookListRes?) -> Unit
) {
    val map = mutableMapOf<String, Any>()
    map["book_id"] = bookIds
    map["page"] = page
    map["page_size"] = pageSize
    withContext(Dispatchers.Main) {
        // If getBookList returns null, no request is sent and operation is never called.
        utils.getBookList.getBookList(map)?.enqueue(object : Callback<BookListRes> {
            override fun onFailure(call: Call<BookListRes>, t: Throwable) {
                operation(null)
            }

            override fun onResponse(call: Call<BookListRes>, response: Response<BookListRes>) {
                operation(response.body())
            }
        })
    }

}
