/*
 * Builds the query map for one page of the book list, asks the repository API for the resulting
 * call, then switches to the main dispatcher to give that call to the handler, so nothing is
 * returned to the caller.
 */
package app.novel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import app.novel.ui.BookListHandler

/**
 * Requests one page of the book list and hands the resulting call to [dataSource] on the main thread.
 */
class BookListFetcher2(
    private val category: String,
    private val keyword: String,
    private val page: Int,
    private val sex: Int?,
    private val end: Int?,
    private val dataSource: BookListHandler
) : suspend (CoroutineScope) -> Unit {

    private val pageSize = 20

    override suspend fun invoke(scope: CoroutineScope) {
        val lang = if (NovelSettings.isDefaultLang) 0 else 1
        val params = mutableMapOf<String, Any>(
            "category" to category,
            "keyword" to keyword,
            "page" to page,
            "page_size" to pageSize,
            "lang" to lang
        )
        // The optional filters are added only when non-null, so a null sex or end leaves its key
        // out of the map instead of sending a value.
        sex?.let { params["sex"] = it }
        end?.let { params["end"] = it }

        val call = NovelRepository.api.fetchBookList(params)

        withContext(Dispatchers.Main) { dataSource.handle(call) }
    }
}
