/*
 * Asks the book list API for page 1 of the given book ids at pageSize entries, then enqueues the
 * returned call from the main dispatcher with NovelListCallback wrapping callback. If
 * fetchBookList returns null, nothing is enqueued and callback is never called.
 */
package app.novel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PagedBookListFetchLambda(
    private val bookIds: Array<String>,
    private val pageSize: Int,
    private val callback: (Any?) -> Unit
    ) : suspend (CoroutineScope) -> Unit {
    private val startPage = 1

    override suspend operator fun invoke(scope: CoroutineScope) {
        val request = NovelChapterLoader.api.fetchBookList(
            mutableMapOf<String, Any>(
                "book_id" to bookIds,
                "page" to startPage,
                "page_size" to pageSize,
            )
        )
        // The request is enqueued on Dispatchers.Main; NovelListCallback passes the result on.
        withContext(Dispatchers.Main) { request?.enqueue(NovelListCallback(callback)) }
    }
}
