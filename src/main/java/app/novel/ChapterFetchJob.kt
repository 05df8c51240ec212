/*
 * Fetches one chapter's content through the shared NovelApi and passes the body, or null on
 * failure, to a callback that runs on the main thread.
 */
package app.novel

import com.example.syvanix.bean.novel.NovelResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.awaitResponse

internal suspend fun chapterFetchJob(
    bookId: Long,
    chapterId: Long,
    source: String,
    callback: (NovelResponse.NovelZjContentBeanRes?) -> Unit
) {
    val body = try {
        val params = arrayOf<Pair<String, Any>>(
            "book_id" to bookId.toString(),
            "chapter_id" to chapterId,
            "source" to source
        )
        val paramMap = linkedMapOf(*params)
        val call = NovelChapterLoader.api.fetchChapterContent(paramMap)

        // A null call throws here and is caught below, so the callback gets null; Retrofit's
        // body() is also null for a non-2xx response.
        call!!.awaitResponse().body()
    } catch (e: CancellationException) {
        // Rethrown so that cancellation stops the coroutine instead of becoming a null result.
        throw e
    } catch (e: Exception) {
        // A failed request is delivered as null.
        null
    }
    // Deliver the result on the main thread.
    withContext(Dispatchers.Main) {
        callback(body)
    }
}
