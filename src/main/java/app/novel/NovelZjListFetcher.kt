/*
 * Requests one book's chapter list, sending the book id as text together with the source, and
 * enqueues the call on the main thread so that NovelZjListCallback delivers the result to
 * callback.
 */
package app.novel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NovelZjListFetcher(
    val bookId: Long,
    val source: String,
    val callback: (Any?) -> Unit,
) {

    suspend fun fetch() {
        val li: LinkedHashMap<String, Any> = linkedMapOf(
            "book_id" to bookId.toString(),
            "source" to source
        )
        val call = NovelChapterLoader.api.fetchChapterList(li)
        withContext(Dispatchers.Main) {
            call?.enqueue(NovelZjListCallback(callback))
        }
    }
}
