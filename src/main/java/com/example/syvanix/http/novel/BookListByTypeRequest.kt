/*
 * Loads a page of books filtered by category and keyword, with optional sex and end filters. It
 * then passes the call and operation to BookListByTypeCall on the main thread.
 */
package com.example.syvanix.http.novel

import com.example.syvanix.bean.novel.BookListRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BookListByTypeRequest(
    private val category: String,
    private val keyword: String,
    private val pager: Int,
    private val pageSize: Int,
    private val sex: Int?,
    private val end: Int?,
    private val operation: (data: BookListRes?) -> Unit
) {


    suspend fun load() {
        // 0 when NovelUtils.isZh() is true, otherwise 1.
        val lang = if (NovelUtils.isZh()) 0 else 1
        val businessParams = mutableMapOf<String, Any>("category" to category, "keyword" to keyword, "page" to pager, "page_size" to pageSize, "lang" to lang)
        // sex and end are added only when non-null, so a null leaves that filter out of the
        // request. For example, sex = 1 with end = null adds only "sex" to the map.
        if (sex!=null)  businessParams["sex"] = sex
        if (end!=null) businessParams["end"] = end

        val data = NovelGetDataUtis.getBookList.getBookList(businessParams)
        // enqueue runs from Dispatchers.Main, after the call has been built on the caller's
        // dispatcher.
        withContext(Dispatchers.Main){
            BookListByTypeCall(data,operation).invoke()
        }
    }
}
