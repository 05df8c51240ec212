/*
 * Searches one page of books by title or keyword. It builds the query map and enqueues the request
 * from the main dispatcher. The parsed body, or null on failure, goes to operation, and the
 * function returns before any result arrives.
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
 * 通过书名或关键字获取书籍信息
 */
 suspend fun getBookListByName(
    utils: NovelGetDataUtis,
    name: String,
    page: Int,
    pageSize: Int,
    operation: (BookListRes?) -> Unit
) {
    val map = mutableMapOf<String, Any>()
    map["name"] = name
    map["page"] = page
    map["page_size"] = pageSize
    withContext(Dispatchers.Main) {
        // If getBookList returns null, nothing is sent and operation is never called.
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
