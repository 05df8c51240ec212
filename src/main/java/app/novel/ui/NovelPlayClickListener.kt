/*
 * A single click listener serves many controls on the novel reader screen; the `action` code
 * chosen at construction decides what a click does, always through the passed
 * `NovelPlayActivity`'s binding, adapter and fields. Codes 0 to 11 hide overlays, jump the chapter
 * list, toggle the favorite record, switch the chapter and font-size panels, flip day or night
 * mode, close the screen or dismiss a dialog. Any other code reports unlock events and starts a
 * reward video. Chapter counts and positions are read from the shared `NovelPager` state at click
 * time, so they follow whatever chapter the pager currently shows.
 */
package app.novel.ui

import android.view.View
import android.widget.Toast
import ads.RewardVideoManager
import ads.reporting.AdEventReporter
import kotlin.Pair as EventParam
import app.config.AppPrefs
import app.novel.NovelPager
import com.example.syvanix.bean.SaveShortPlay
import com.example.syvanix.function.novel.NovelPlayActivity
import com.shortbox.drama.R

/**
 * The action is fixed per instance, so each view that needs different behavior gets its own
 * listener.
 */
class NovelPlayClickListener(
    val activity: NovelPlayActivity,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                activity.binding.maskView.visibility = View.GONE
            }

            1 -> {
                // The guard skips scrolling when the chapter list is empty.
                if (activity.chapterAdapter.itemCount > 0) {
                    activity.binding.recyclerView.scrollToPosition(0)
                }
            }

            2 -> {
                // The target is the last chapter index: with 10 chapters it scrolls to position 9,
                // and only when the adapter holds more than 9 items.
                if (activity.chapterAdapter.itemCount > NovelPager.chapters.size - 1) {
                    activity.binding.recyclerView.scrollToPosition(NovelPager.chapters.size - 1)
                }
            }

            3 -> {
                activity.binding.noticeView.visibility = View.GONE
            }

            4 -> {
                activity.binding.zjLayout.visibility = View.GONE
            }

            5 -> {
                // Nothing happens until book details are loaded.
                val novelDetails = activity.novelDetails ?: return
                val record = activity.playRecord
                // A null record means the book is not saved, so the click creates one from the
                // current chapter index, chapter count and pager index. A non-null record means it
                // is saved, so the click deletes it.
                if (record == null) {
                    activity.binding.saveButton.setBackgroundResource(R.mipmap.nv_save_ok)
                    val model = SaveShortPlay(
                        novelDetails,
                        NovelPager.currentChapterIndex(),
                        NovelPager.chapters.size,
                        NovelPager.currentIndex,
                        "2"
                    )
                    // The field is set before the DAO call, so the toggle state flips even when
                    // `recordDao` is null.
                    activity.playRecord = model
                    activity.recordDao?.addData(model)
                    activity.setPoint("favorites_done")
                    Toast.makeText(activity, activity.resources.getString(R.string.nov_save_suc), Toast.LENGTH_SHORT).show()
                } else {
                    activity.recordDao?.deleteData(record)
                    activity.playRecord = null
                    activity.binding.saveButton.setBackgroundResource(R.mipmap.nv_save)
                    activity.setPoint("favorites_close")
                }
            }

            6 -> {
                activity.binding.menuPanel.visibility = View.GONE
                activity.binding.sizeLayout.visibility = View.GONE
            }

            7 -> {
                // The chapter panel works as a toggle. Closing it also hides the menu and resets
                // the tabs to state 0. Opening it refreshes the chapter rows first and hides the
                // size panel.
                if (activity.binding.zjLayout.visibility == View.VISIBLE) {
                    activity.binding.zjLayout.visibility = View.GONE
                    activity.binding.menuPanel.visibility = View.GONE
                    activity.updateTabIcons(0)
                } else {
                    activity.updateTabIcons(1)
                    activity.chapterAdapter.notifyDataSetChanged()
                    activity.binding.zjLayout.visibility = View.VISIBLE
                    activity.binding.sizeLayout.visibility = View.GONE
                }
            }

            8 -> {
                activity.binding.zjLayout.visibility = View.GONE
                // A null `isWhite` counts as false, so the first toggle gives day mode.
                activity.settings?.apply { isWhite = !(isWhite ?: false) }
                if (activity.settings?.isWhite == true) {
                    AdEventReporter.trackEvent(
                        "novels_read",
                        EventParam("action", "mode"),
                        EventParam("novels_id", activity.bookId.toString()),
                        EventParam("mode_type", "day")
                    )
                } else {
                    AdEventReporter.trackEvent(
                        "novels_read",
                        EventParam("action", "mode"),
                        EventParam("novels_id", activity.bookId.toString()),
                        EventParam("mode_type", "night")
                    )
                }
                // The new mode is saved first. Then the theme is applied and the current episode
                // is redrawn, so the page picks up the new colors.
                activity.settings?.also { AppPrefs.setNovelSet(it) }
                activity.applyTheme()
                activity.showEpisodes(NovelPager.currentIndex, true)
                activity.updateTabIcons(2)
            }

            9 -> {
                // This mirrors action 7 for the size panel. Closing also hides the menu and resets
                // the tabs, and opening hides the chapter panel.
                if (activity.binding.sizeLayout.visibility == View.VISIBLE) {
                    activity.binding.menuPanel.visibility = View.GONE
                    activity.binding.sizeLayout.visibility = View.GONE
                    activity.updateTabIcons(0)
                } else {
                    activity.binding.sizeLayout.visibility = View.VISIBLE
                    activity.binding.zjLayout.visibility = View.GONE
                    activity.updateTabIcons(3)
                }
            }

            10 -> {
                activity.finish()
            }

            11 -> {
                activity.jsDialog?.dismiss()
            }

            else -> {
                // Any action code outside 0 to 11 lands here. Two events are reported before the
                // reward video is requested.
                AdEventReporter.trackEvent(
                    "novels_read",
                    EventParam("status", "pop_unlock_click"),
                    EventParam("novels_id", activity.bookId.toString())
                )
                AdEventReporter.trackEvent(
                    "novels_ad_scene",
                    EventParam("position", "chapter_unlock")
                )
                activity.adUtils.showRewardVideo()
            }
        }
    }
}
