/*
 * Binds NovelChapterProvider rows one at a time through a real RecyclerView and reads whether each
 * row's unlock view is visible, first with MainActivity.adIsOpen on and then off. tearDown sets
 * adIsOpen back to true for later tests.
 */
package app.syvanix.adapter

import android.app.Application
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.example.syvanix.bean.novel.NovelZjBean
import com.example.syvanix.function.home.MainActivity
import com.shortbox.drama.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NovelChapterProviderTest {
    @After
    fun tearDown() {
        MainActivity.adIsOpen = true
    }

    private fun lockShown(adapter: NovelChapterProvider, list: RecyclerView, position: Int): Boolean {
        // Each call creates a fresh holder, so nothing left over from binding another position
        // carries across.
        val holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(position))
        adapter.onBindViewHolder(holder, position)
        return holder.getView<View>(R.id.unlock).visibility == View.VISIBLE
    }

    @Test
    fun lockedChaptersShowTheirMarkOnlyWhileAdsAreOn() {
        val list = RecyclerView(RuntimeEnvironment.getApplication())
        val adapter = NovelChapterProvider()
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = adapter
        val chapters = (1L..3L).mapTo(ArrayList<Any>()) { NovelZjBean(it, "Chapter $it", 1, "", it.toInt(), 1, 100) }
        // The chapters differ only in id, name and sort, so the lock mark depends on position and
        // on the setChapterData arguments.
        adapter.setChapterData("2", 0, chapters, null)

        // The first chapter and the unlocked position 2 show no mark; position 1 does.
        assertEquals(listOf(false, true, false), (0..2).map { lockShown(adapter, list, it) })
        // With ads off (a VIP user), no chapter is locked.
        MainActivity.adIsOpen = false
        // Rebinding the same positions after the switch shows that the mark is read from adIsOpen
        // at bind time.
        assertEquals(listOf(false, false, false), (0..2).map { lockShown(adapter, list, it) })
    }
}
