package dispatch

import app.novel.NovelPager
import com.example.syvanix.function.novel.NovelPlayActivity

/** Shows chapter [chapterId], once its pages are loaded, in the reader from its current page. */
class NovelPlayRunnable(private val chapterId: Long, private val activity: NovelPlayActivity) : Runnable {
    override fun run() {
        NovelPager.currentChapterId = chapterId
        activity.showEpisodes(NovelPager.currentIndex, false)
    }
}
