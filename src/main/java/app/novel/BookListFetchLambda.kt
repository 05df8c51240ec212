/*
 * Requests page 1, one entry long, of the book list for a single book id, then switches to the
 * main dispatcher to run AnalyticsParam with that request and the producer.
 */
package app.novel

import com.example.syvanix.bean.novel.BookListRes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BookListFetchLambda(private val bookId: Long,
                          private val producer: (BookListRes?) -> Unit,
    ) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val request = NovelChapterLoader.service.call(
            mutableMapOf(
            "book_id" to arrayOf(bookId.toString()),
            "page" to 1,
            "page_size" to 1,
        )
        )
        withContext(Dispatchers.Main, AnalyticsParam(request, producer))
    }
}
