/*
 * Does follow-up work on a host screen when a dialog closes, with kind choosing which class host
 * is cast to and what runs. Kind 0 resumes the current short-play page. Kind 1 may open a pending
 * novel chapter. Kind 2 reloads, shows an ad in, or moves the novel reader. Any other kind hands
 * off to NativeAdPresenter.onDialogDismissed.
 */
package app.player

import android.content.DialogInterface
import app.callbacks.ListUtils
import com.example.syvanix.function.novel.NovelMsgActivity
import com.example.syvanix.function.novel.NovelPlayActivity
import com.vungle.ads.internal.presenter.NativeAdPresenter
import app.novel.ui.NovelAdFragment

/**
 * host must be the class that kind's branch casts it to, or onDismiss throws ClassCastException.
 */
class DismissListener(
    val host: Any,
    val kind: Int
) : DialogInterface.OnDismissListener {

    override fun onDismiss(di: DialogInterface) {
        when (kind) {
            0 -> {
                val fragment = host as AlonePlayListFragment
                AlonePlayListFragment.dialogShown = false
                val list = fragment.playerFragments
                val size = list.size
                val index = fragment.index
                // Playback restarts only when index points inside playerFragments, e.g. index 3
                // needs at least 4 pages.
                if (size > index) {
                    (list[index] as ShortPlayDetailFragment2).startPlay()
                }
            }
            1 -> {
                val act = host as NovelMsgActivity
                val index = ListUtils.indexOf(act.chapterList, act.pendingChapter)
                act.adBean?.let {
                    val lockList = it.lockIdIndex.split(",")
                    // Matching is on exact strings: lockIdIndex "2,5" with index 5 opens the page,
                    // with index 4 does nothing, and a null adBean skips the check.
                    if (lockList.contains(index.toString())) {
                        act.openPlayPage(act.pendingChapter)
                    }
                }
            }
            2 -> {
                val act = host as NovelPlayActivity
                if (act.lockIndexes.contains(act.currentIndex.toString())) {
                    if (act.autoNextAfterUnlock) {
                        act.loadCurrentChapter()
                    } else {
                        val pos = act.pagerPosition
                        val fragment = act.fragments
                        val count = fragment.size
                        // The ad fragment is picked by pager position modulo 7, e.g. position 15
                        // picks fragments[1], and nothing happens when fewer fragments exist.
                        val maxSize = pos % 7
                        if (count > maxSize) {
                            val f = fragment[maxSize] as NovelAdFragment
                            if (f.isAdded) {
                                f.showNativeAd()
                            }
                        }
                    }
                } else {
                    if (!act.autoNextAfterUnlock) {
                        // With the lock bar shown the pager steps back one page (4 to 3),
                        // otherwise it steps forward one (4 to 5).
                        val newPos = if (act.lockBarVisible) {
                            val last = act.pagerPosition
                            if (last < 0) 0 else act.pagerPosition - 1
                        } else {
                            act.pagerPosition + 1
                        }
                        act.binding.pager.setCurrentItem(newPos)
                    }
                }
                // Reset on every kind-2 path, whichever branch ran above.
                act.jsDialogShown = false
            }
            else -> {
                NativeAdPresenter.onDialogDismissed(host as NativeAdPresenter, di)
            }
        }
    }
}
