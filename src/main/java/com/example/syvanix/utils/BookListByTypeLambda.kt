/*
 * Builds a book-list query from its constructor values and asks the getBookList service for a
 * call. It then enqueues that call and hands the parsed reply, or null, to operation.
 */
package com.example.syvanix.utils

import com.example.syvanix.http.novel.NovelGetDataUtis
import com.example.syvanix.bean.novel.BookListRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BookListByTypeLambda(
    val category: String,
    val keyword: String,
    val page: Int,
    val pageSize: Int,
    val sex: Int?,
    val end: Int?,
    val utis: NovelGetDataUtis,
    val operation:((BookListRes?) -> Unit)
) {

    suspend operator fun invoke() {
        val req = mutableMapOf<String, Any>(
            "category" to category,
            "keyword" to keyword,
            "page" to page,
            "page_size" to pageSize
        )
        // Optional filters are added only when set. For example, with sex null and end 2 the map
        // holds category, keyword, page, page_size and end.
        sex?.let { req["sex"] = it }
        end?.let { req["end"] = it }

        val result = utis.getBookList.getBookList(req)

        // The request is enqueued from the main dispatcher
        withContext(Dispatchers.Main) {
            // If no call is returned, nothing is enqueued and operation is never invoked.
            result?.enqueue(object : Callback<BookListRes> {
                override fun onFailure(call: Call<BookListRes>, t: Throwable) {
                    operation.invoke(null)
                }

                override fun onResponse(call: Call<BookListRes>, response: Response<BookListRes>) {
                    operation.invoke(response.body())
                }
            })
        }
    }
}
