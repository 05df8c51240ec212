package app.novel

import com.example.syvanix.bean.novel.BookListRes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BookListFetcher(val bookName: String, val callback: (Any?) -> Unit) {

    private val page = 1
    private val pageSize = 100

    companion object {
        /** Searches the books named [name]; [callback] gets the books found (none when the search failed). */
        fun searchByName(name: String, callback: (List<BookListRes.BookInfo>) -> Unit) {
            CoroutineScope(Dispatchers.IO).launch {
                BookListFetcher(name) { res -> callback((res as? BookListRes)?.data?.books ?: emptyList()) }.fetch()
            }
        }

        /** Loads the books with [ids] (one page of [pageSize]) and hands each book on to [callback]. */
        fun loadBooks(ids: Array<String>, pageSize: Int, callback: (BookListRes.BookInfo) -> Unit) {
            NovelChapterLoader.loadBooks(ids, pageSize) { res -> (res as? BookListRes)?.data?.books?.forEach(callback) }
        }
    }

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
