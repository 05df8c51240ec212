package novel

import app.novel.NovelPager

/** The reader's chapter list as its "load more" check reads it, kept by NovelPager. */
object NovelData {
    /** The chapters loaded so far. */
    @JvmStatic
    val chapters get() = NovelPager.chapters

    /** The chapter the reader fetches its neighbours around. */
    @JvmStatic
    val bookId: Long get() = NovelPager.currentChapterId

    /** How many chapters the book has; 0 while unknown. */
    @JvmStatic
    fun totalChapterCount(): Int = NovelPager.chapterIds.size
}
