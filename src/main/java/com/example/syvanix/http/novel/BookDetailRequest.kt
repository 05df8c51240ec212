/*
 * Fetches one book by id through the shared book-list query and delivers the result to operation
 * through BookDetailCall, on the main thread.
 */
package com.example.syvanix.http.novel

import com.example.syvanix.bean.novel.BookListRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BookDetailRequest(
    private val id: Long,
    private val operation: (data: BookListRes?) -> Unit
) {

    suspend fun load() {
        // book_id is sent as a one-element string array, and page 1 with page_size 1 limits the
        // result to a single entry.
        val businessParams = mutableMapOf<String, Any>("book_id" to arrayListOf(id.toString()).toTypedArray(), "page" to 1, "page_size" to 1)
        val data = NovelGetDataUtis.getBookList.getBookList(businessParams)
        // enqueue is therefore started from Dispatchers.Main.
        withContext(Dispatchers.Main){
            BookDetailCall(data,operation).invoke()
        }
    }
}
