/*
 * Opens the reading screen for a book after storing the chosen chapter id and index in
 * NovelPager's shared fields. The intent carries only the book id under "bookid", so the fields
 * must be set before the activity starts.
 */
package app.novel.ui

import android.app.Activity
import android.content.Intent
import app.novel.NovelPager
import com.example.syvanix.function.novel.NovelPlayActivity

class NovelPlayNavigator {
    companion object {
        @JvmStatic
        fun start(activity: Activity, bookId: Long, chapterId: Long, chapterIdx: Int) {
            NovelPager.currentChapterId = chapterId
            NovelPager.currentIndex = chapterIdx
            val intent = Intent(activity, NovelPlayActivity::class.java)
            intent.putExtra("bookid", bookId)
            activity.startActivity(intent)
        }
    }
}
