/*
 * Runs BookListFetcher.fetch for one known and one unknown book id, waiting on its callback
 * through awaitResult.
 */
package reader

import android.app.Application
import com.example.syvanix.bean.novel.NovelDetailsBean
import com.example.syvanix.http.awaitResult
import com.example.syvanix.http.startAppServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The novel detail screen's load: the book from the book list API, then its chapters. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BookListFetcherTest {
    /**
     * Runs before every test, so each fetch happens after startAppServer.
     */
    @Before
    fun setUp() = startAppServer()

    @Test
    fun aBookComesWithItsChaptersInOrder() {
        // The !! fails this test at once if id 2076 comes back null.
        val book = awaitResult<NovelDetailsBean?> { BookListFetcher.fetch(2076L, it) }!!
        assertEquals("The Lighthouse Contract", book.name)
        // The ids must be exactly 1 then 2, so a reordered or extra chapter fails the check.
        assertEquals(listOf(1L, 2L), book.chapters!!.map { it.chapterid })
    }

    @Test
    fun anUnknownBookGivesNothing() {
        // Id 1 must reach the callback as null.
        assertNull(awaitResult<NovelDetailsBean?> { BookListFetcher.fetch(1L, it) })
    }
}
