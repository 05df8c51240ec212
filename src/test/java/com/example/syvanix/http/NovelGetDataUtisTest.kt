/*
 * Checks NovelGetDataUtis against the server that startAppServer starts before each test. Each
 * callback is turned into a return value by awaitResult, and error events are read back with
 * awaitPoint. The last test instead drives BoolDetailLambda with a Retrofit call that cannot
 * connect.
 */
package com.example.syvanix.http

import android.app.Application
import com.example.syvanix.bean.novel.BookListRes
import com.example.syvanix.bean.novel.NovelResponse
import com.example.syvanix.bean.novel.NovelTypeListRes
import com.example.syvanix.http.novel.NovelGetDataUtis
import com.example.syvanix.http.novel.NovelUtils
import com.example.syvanix.utils.BoolDetailLambda
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NovelGetDataUtisTest {
    @Before
    fun setUp() = startAppServer()

    @Test
    fun booksAreFetchedByIdInTheAskedOrder() {
        // Page 1 with size 20 holds both ids, and the names must come back in the order the ids
        // were asked.
        val res = awaitResult<BookListRes?> { NovelGetDataUtis.getBookListByIds(arrayOf("2055", "2076"), 1, 20, it) }
        assertEquals(0, res!!.code)
        assertEquals(listOf("Second Spring in Vienna", "The Lighthouse Contract"), res.data!!.books!!.map { it.name })
    }

    @Test
    fun typesCountTheBooksOfTheReadersLanguage() {
        // Setting isZh to false selects the non-Chinese books, whose counts per category are
        // expected to be 8, 2 and 2.
        NovelUtils.isZh = false
        val res = awaitResult<NovelTypeListRes> { NovelGetDataUtis.getTypeList("", it) }
        assertEquals(listOf("Romance" to 8, "Fantasy" to 2, "Mystery" to 2), res.data!!.category!!.map { it.category to it.count })
    }

    @Test
    fun aChapterOfTheListIsReadAsText() {
        val list = awaitResult<NovelResponse.NovelZjListRes> { NovelGetDataUtis.getZjList(2076L, "syvanix", it) }
        // Index 1 is the second chapter, and its chapterid is then used to fetch that chapter's
        // text.
        val second = list.data!![1]
        assertEquals("Terms and Tides", second.chaptername)
        val text = awaitResult<NovelResponse.NovelZjContentBeanRes> {
            NovelGetDataUtis.getZjContentDetail(2076L, second.chapterid!!, "syvanix", it)
        }
        assertTrue(text.data!!.content!!.startsWith("The contract had twelve clauses"))
    }

    @Test
    fun aMissingChapterIsReportedAndStillHandedOn() {
        // Chapter 99 is not in book 2076. The callback still receives a result, with code 1 rather
        // than null.
        val text = awaitResult<NovelResponse.NovelZjContentBeanRes> { NovelGetDataUtis.getZjContentDetail(2076L, 99L, "syvanix", it) }
        assertEquals(1, text.code)
        val event = awaitPoint("novel_net")
        // The failure is also reported as a "novel_net" event that names the request and carries
        // its code.
        assertEquals(listOf("zj_content", "1"), listOf(event["torrance>novel_get_err"], event["torrance>novel_err_code"]))
    }

    /**
     * Declares one GET so the test can build a Call of the bean type that BoolDetailLambda takes.
     */
    private interface DetailApi {
        @GET("detail") fun detail(): Call<com.example.syvanix.bean.NovelResponse.NovelBeanRes>
    }

    @Test
    fun aBookDetailThatCannotBeFetchedIsHandedOnAsNoBook() {
        // The socket binds a free port and is closed by use, so nothing listens on that port when
        // the call runs.
        val closedPort = ServerSocket(0).use { it.localPort }
        val call = Retrofit.Builder().baseUrl("http://127.0.0.1:$closedPort/").addConverterFactory(GsonConverterFactory.create())
            .build().create(DetailApi::class.java).detail()
        // BoolDetailLambda is invoked inside runBlocking, and the failed fetch must reach the
        // callback as null.
        assertNull(awaitResult<Any?> { runBlocking { BoolDetailLambda(call, it)() } })
    }
}
