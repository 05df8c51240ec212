package com.example.syvanix.function.novel

import android.os.Looper
import android.widget.EditText
import app.novel.NovelPager
import appserver.AppServer
import com.example.syvanix.bean.novel.BookListRes
import com.shortbox.drama.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The novel search: a query lists the books of the reader's language whose name or author holds it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class NovelSearchTest {
    @Test
    fun aQueryListsTheMatchingBooks() {
        AppServer.start()
        NovelPager.isTraditional = false // as the main screen sets it for an English device
        val search = Robolectric.buildActivity(NovelSearchActivity::class.java).setup().get()
        search.findViewById<EditText>(R.id.et).setText("Mar")
        search.findViewById<android.view.View>(R.id.start).performClick()
        val end = System.currentTimeMillis() + 10_000
        while (search.adapter.items.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(
            // Mara Ellis's book, one named so and Elin Marsh's; none of the Chinese shelf.
            listOf("The Lighthouse Contract", "Married to the Night Shift", "The Cartographer of Storms"),
            search.adapter.items.map { (it as BookListRes.BookInfo).name }
        )
    }
}
