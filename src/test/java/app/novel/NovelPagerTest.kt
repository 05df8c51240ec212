/*
 * Tests NovelPager's static pagination and chapter index. tearDown clears its four maps and lists
 * and resets currentIndex and simpleMode, because every test shares that state.
 */
package app.novel

import com.example.syvanix.bean.novel.NovelZjBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class NovelPagerTest {
    private fun chapter(id: Long, sort: Int) = NovelZjBean(id, "c$id", null, null, sort, 0, 0)

    @After
    fun tearDown() {
        NovelPager.pagesByChapter.clear()
        NovelPager.beansByChapterId.clear()
        NovelPager.chapters.clear()
        NovelPager.chapterIds.clear()
        NovelPager.currentIndex = 0
        NovelPager.simpleMode = true
    }

    @Test
    fun aChapterIsWrappedIntoLinesAndCutIntoPages() {
        NovelPager.simpleMode = true
        NovelPager.linesPerPage = 4
        NovelPager.charsPerLine = 10
        // Paragraph one wraps at 10 chars (marker included); the title takes a line on page 0.
        NovelPager.paginateChapter("abcdefghijklmnop\nxy\nz", "Title", "", 7L)
        val pages = NovelPager.pagesByChapter[7L]!!
        assertEquals(2, pages.size)
        assertEquals(listOf(0, 1), pages.map { it.pagerIndex })
        // The paragraph marker becomes the indent when a page is saved.
        assertEquals("        abcdefgh\nijklmnop\n        xy\n", pages[0].msg)
        assertEquals("        z\n", pages[1].msg)
        NovelPager.currentChapterId = 7L
        // The out-of-range index 9 is clamped to the last page, 1, and currentIndex is rewritten
        // to it.
        NovelPager.currentIndex = 9
        assertEquals(pages[1], NovelPager.currentPage())
        assertEquals(1, NovelPager.currentIndex)
    }

    @Test
    fun chaptersAreSortedAndLookedUpById() {
        NovelPager.setChapters(listOf(chapter(30, 3), chapter(10, 1), chapter(20, 2)))
        assertEquals(listOf(10L, 20L, 30L), NovelPager.chapterIds)
        assertEquals("c20", NovelPager.getChapterBean(20L)!!.chaptername)
        assertNull(NovelPager.getChapterBean(99L))
        // A null list leaves the three chapters from before in place.
        NovelPager.setChapters(null)
        assertEquals(3, NovelPager.chapters.size)
    }
}
