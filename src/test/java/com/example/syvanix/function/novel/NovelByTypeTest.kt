package com.example.syvanix.function.novel

import android.app.Activity
import app.home.waitFor
import appserver.AppServer
import com.example.syvanix.bean.novel.BookListRes
import com.example.syvanix.http.novel.NovelUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** A novel type from the home tab: its books load from the server, a keyword narrows them, a book opens its detail. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class NovelByTypeTest {
    @Test
    fun theTypesBooksLoadAKeywordNarrowsThemAndABookOpensItsDetail() {
        AppServer.start()
        NovelUtils.isZh = false
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        NovelByTypeActivity.startActivity(host, "Fantasy,Mystery", "Other")
        val screen = Robolectric.buildActivity(NovelByTypeActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        fun names() = screen.adapter.items.map { (it as BookListRes.BookInfo).name }
        waitFor("books") { screen.adapter.items.isNotEmpty() }
        assertEquals(4, screen.adapter.items.size)

        // the type header lists the keywords that have come by the time it is tapped
        waitFor("keywords") { screen.binding.topBar.performClick(); screen.typeAdapter.items.size > 1 }
        screen.typeAdapter.itemClickListener!!.onItemClick(screen.typeAdapter, screen.binding.firstList, screen.typeAdapter.items.indexOf("Maps"))
        screen.binding.textFifth.performClick()
        waitFor("narrowed list") { screen.adapter.items.size == 1 }
        assertEquals(listOf("The Cartographer of Storms"), names())

        screen.adapter.itemClickListener!!.onItemClick(screen.adapter, screen.binding.secondList, 0)
        assertEquals(2104L, shadowOf(screen).nextStartedActivity.getLongExtra("bookid", 0))
    }
}
