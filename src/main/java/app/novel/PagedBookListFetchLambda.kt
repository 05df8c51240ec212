package app.novel

import com.example.syvanix.bean.novel.BookListRes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PagedBookListFetchLambda(
    private val bookIds: Array<String>,
    private val pageSize: Int,
    private val callback: (BookListRes?) -> Unit
    ) : suspend (CoroutineScope) -> Unit {
    /**
     * Every request asks for page 1. pageSize alone controls how many items return.
     */
    private val startPage = 1

    override suspend operator fun invoke(scope: CoroutineScope) {
        val request = NovelChapterLoader.service.call(
            mutableMapOf(
                "book_id" to bookIds,
                "page" to startPage,
                "page_size" to pageSize,
            )
        )
        // SendPongLambda runs on Dispatchers.Main with the request and callback.
        withContext(Dispatchers.Main, SendPongLambda(request, callback))
    }
}
