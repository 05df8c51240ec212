/*
 * Searches books by name with paging. It builds the call on the current coroutine, then switches
 * to the main thread to hand the call and operation to BookListByNameCall.
 */
package com.example.syvanix.http.novel

import com.example.syvanix.bean.novel.BookListRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BookListByNameRequest(
    private val name: String,
    private val pager: Int,
    private val pageSize: Int,
    private val operation: (data: BookListRes?) -> Unit
) {

    suspend fun load() {
        // The server gets a numeric language flag: 0 when NovelUtils.isZh() is true, otherwise 1.
        val lang = if (NovelUtils.isZh()) 0 else 1
        val businessParams = mutableMapOf<String, Any>("name" to name, "page" to pager, "page_size" to pageSize, "lang" to lang)
        val data = NovelGetDataUtis.getBookList.getBookList(businessParams)
        withContext(Dispatchers.Main){
            BookListByNameCall(data,operation).invoke()
        }
    }
}
