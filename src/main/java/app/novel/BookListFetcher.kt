package app.novel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BookListFetcher(val bookName: String, val callback: (Any?) -> Unit) {

    private val page = 1
    private val pageSize = 100

    suspend fun fetch() {
        val li2: LinkedHashMap<String, Any> = linkedMapOf(
            "name" to bookName,
            "page" to page,
            "page_size" to pageSize,
            "lang" to if (NovelPager.isTraditional) 0 else 1
        )
        val call = NovelChapterLoader.api.fetchBookList(li2)
        // The call is enqueued on the main thread; lang is 0 for traditional text and 1 otherwise.
        withContext(Dispatchers.Main) {
            call?.enqueue(NovelListCallback((callback)))
        }
    }
}
