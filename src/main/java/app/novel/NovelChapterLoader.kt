/*
 * Builds one logging OkHttp client and a lazily created Retrofit NovelApi, and offers callback
 * entry points that each launch a coroutine on the IO dispatcher and hand off to a fetch helper.
 * Chapter content goes through chapterFetchJob, and book data goes through NovelZjListFetcher and
 * PagedBookListFetchLambda. Each call makes a new CoroutineScope with no parent job, so callers
 * cannot cancel the work.
 */
package app.novel

import android.util.Log
import ads.reporting.NovelApi
import com.example.syvanix.bean.novel.NovelResponse
import com.example.syvanix.http.TabApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Loads novel chapters and book data over HTTP.
 */
object NovelChapterLoader {

    /**
     * OkHttp client with request/response logging.
     */
    @JvmField
    val httpClient: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(
            HttpLoggingInterceptor { message -> Log.d("NovelChapterLoader", message) }.apply {
                // BODY logs the full request and response bodies through Log.d.
                level = HttpLoggingInterceptor.Level.BODY
            }
        )
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .writeTimeout(10, TimeUnit.SECONDS)
        .build()

    // Service is created on first use.
    internal val api: NovelApi by lazy {
        // Built with the shared httpClient, so its logging and 10-second timeouts apply to every
        // NovelApi call.
        Retrofit.Builder()
            .baseUrl(TabApi.baseUrl("https://api.example/"))
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(NovelApi::class.java)
    }

    fun fetchChapter(
        bookId: Long,
        chapterId: Long,
        source: String,
        callback: (NovelResponse.NovelZjContentBeanRes?) -> Any?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // The lambda wrapper drops the callback's return value, because chapterFetchJob
            // expects a callback that returns Unit.
            chapterFetchJob(bookId, chapterId, source) { callback(it) }
        }
    }

    fun fetchBook(
        bookId: Long,
        source: String,
        callback: (Any?) -> Any?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            NovelZjListFetcher(bookId, source) { callback(it) }.fetch()
        }
    }

    /** The details of book [bookId] (a BookListRes of that one book), as the reader loads them first. */
    fun fetchChapterList(bookId: Long, callback: (Any?) -> Any?) {
        // For bookId 42, this requests ids ["42"] with a page size of 1.
        loadBooks(arrayOf(bookId.toString()), 1) { callback(it) }
    }

    fun loadBooks(
        ids: Array<String>,
        pageSize: Int,
        callback: (Any?) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // invoke receives the launched coroutine's own scope.
            PagedBookListFetchLambda(ids, pageSize, callback).invoke(this)
        }
    }
}
