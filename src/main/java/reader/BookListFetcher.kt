package reader

import app.novel.NovelChapterLoader
import com.example.syvanix.bean.novel.BookListRes
import com.example.syvanix.bean.novel.NovelDetailsBean
import com.example.syvanix.bean.novel.NovelResponse

/** Loads a book's detail page: the book from the book list API, then its chapters. */
object BookListFetcher {
    /**
     * Hands the book [bookId] with its chapters (in the API's order) on to [callback], or null
     * when the book is not found or a request fails.
     */
    fun fetch(bookId: Long, callback: (NovelDetailsBean?) -> Unit) {
        NovelChapterLoader.loadBooks(arrayOf(bookId.toString()), 1) { res ->
            val book = (res as? BookListRes)?.data?.books?.firstOrNull()
            if (book == null) {
                callback(null)
                return@loadBooks
            }
            val source = book.source ?: "wtzw"
            NovelChapterLoader.fetchBook(bookId, source) { list ->
                val chapters = (list as? NovelResponse.NovelZjListRes)?.data
                val details = if (chapters == null) null else book.novelDetailsBean
                details?.chapters = chapters
                callback(details)
            }
        }
    }
}
