/*
 * Routes ViewPager2 page events to one host chosen at construction by type, with listeners holding
 * that host or, for type 5, a list of callbacks that are called in order. Each callback casts
 * listeners to the class its type expects, so a mismatched pair fails with a ClassCastException on
 * the first event. Most of the logic is in page selection, which updates the host's position
 * fields and triggers refreshes, analytics events or label updates. Scroll events reach only the
 * list, and scroll-state changes reach the list or reset sliding on a PlaybackHolder.
 */
package app.player

import androidx.viewpager2.widget.ViewPager2
import ads.reporting.AdEventReporter
import app.home.FirstPlayTimeHandler
import app.home.ShortPlayFeedFragment
import app.novel.NovelPager
import app.novel.ui.NovelAdFragment
import app.playlist.PlaybackHolder
import com.example.syvanix.function.home.MainActivity
import com.example.syvanix.function.novel.NovelPlayActivity
import com.example.syvanix.function.video.BackVideoShowActivity
import com.example.syvanix.http.video.VideoNetGetUtils
import java.util.ArrayList
import java.util.ConcurrentModificationException

/**
 * ViewPager2 页面回调，按 type 分发到对应页面；其余 type 时把回调转发给列表中的全部回调。
 */
class PageChangeDispatcher : ViewPager2.OnPageChangeCallback {
    /**
     * type tells which object listeners holds: 0 BackVideoShowActivity, 1 MainActivity, 2
     * ShortPlayFeedFragment, 3 PlaybackHolder, 4 NovelPlayActivity, 5 a callback list.
     */
    @JvmField
    val type: Int

    /**
     * The field is untyped so it can hold any host, and every read casts it according to type.
     */
    @JvmField
    val listeners: Any

    /**
     * This form always builds the list variant with an empty ArrayList of initial capacity 3, so
     * type 5 dispatch does nothing until callbacks are added to that list.
     */
    constructor() {
        type = 5
        listeners = ArrayList<ViewPager2.OnPageChangeCallback>(3)
    }

    /**
     * The caller must pair listeners with the matching type code, and nothing here checks that
     * they match.
     */
    constructor(listeners: Any, type: Int) {
        this.type = type
        this.listeners = listeners
    }

    private fun reserveSlot(value: Int) {}
    private fun reserveType(value: Int) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        when (type) {
            5 -> {
                // Callbacks run in list order, and changing the list during the loop makes the
                // iterator throw, which is rethrown as IllegalStateException with the original
                // exception as its cause.
                try {
                    for (i in (listeners as ArrayList<ViewPager2.OnPageChangeCallback>)) {
                        i.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    }
                } catch (e: ConcurrentModificationException) {
                    throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e)
                }
            }

            else -> {
                // Hosts of types 0 to 4 ignore scrolling, since the base ViewPager2 callback
                // method is empty.
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
        }
    }

    override fun onPageSelected(position: Int) {
        when (type) {
            4 -> {
                val h = listeners as NovelPlayActivity
                h.setSlidelimit()
                // This is true only for forward moves: going from page 3 to 4 gives true and from
                // 4 to 3 gives false, so it must be computed before pagerPosition is overwritten.
                h.lockBarVisible = h.pagerPosition < position
                h.pagerPosition = position
                // The first selection only clears the flag and skips the fragment read and data
                // refresh below.
                if (h.firstLoad) {
                    h.firstLoad = false
                } else {
                    // Pages map onto a ring of fragments by modulo, so position 9 uses
                    // fragmentList[2], and the entry is expected to be a NovelAdFragment.
                    val fragment = h.fragmentList[h.pagerPosition % 7] as NovelAdFragment
                    if (fragment.isAdded && fragment.hasBean) {
                        val bean = fragment.currentBean
                        // Shared NovelPager state is copied only from an attached fragment that
                        // holds a bean; otherwise the previous index, mode and chapter stay as
                        // they were.
                        if (bean != null) {
                            NovelPager.currentIndex = bean.pagerIndex ?: 0
                            NovelPager.pageMarker = fragment.playMode
                            NovelPager.currentChapterId = fragment.currentBean?.zjId ?: 0L
                        }
                    }
                    h.refPagerData()
                }
                h.showJsDialog(false)
                if (!h.isShowJsdialog) h.refshHisterData()
                // The event is reported only for forward moves with no dialog showing and the
                // reader at index 0.
                if (h.lockBarVisible && !h.isShowJsdialog && NovelPager.currentIndex == 0) {
                    AdEventReporter.trackEvent(
                        "novels_read", Pair("action", "chapters"),
                        Pair(
                            "novels_id",
                            NovelPager.pendingChapterId.toString()
                        )
                    )
                }
            }

            3 -> {
                (listeners as PlaybackHolder).setSliding(false)
            }

            1 -> {
                MainActivity.currentTab = position
                val h = listeners as MainActivity
                h.showTabGG()
                // Position 2 passes false to setTjLayout, and every other position passes true.
                h.setTjLayout(position != 2)
            }

            2 -> {
                val h = listeners as ShortPlayFeedFragment
                h.currentPosition = position
                // A refresh runs at most once per window: it needs no pending refresh, a positive
                // lastRefreshTime and the current time past it, and the next window opens
                // 1,200,000 ms (20 minutes) later.
                if (!h.pendingRefresh && h.lastRefreshTime > 0 && System.currentTimeMillis() > h.lastRefreshTime) {
                    h.pendingRefresh = true
                    h.lastRefreshTime = System.currentTimeMillis() + 1200000
                    VideoNetGetUtils.getVideoAllList(FirstPlayTimeHandler(h))
                }
                if (h.feedItemsByType.isNotEmpty()) {
                    // On the first selection with data present, the main activity's tj layout is
                    // hidden once and the static flag is cleared, so later selections skip this
                    // step.
                    if (!h.isFirstLoad && MainActivity.tjLayoutShow && h.isAdded && h.activity != null) {
                        val a = h.activity as MainActivity?
                        if (a != null) {
                            a.setTjLayout(false)
                            MainActivity.tjLayoutShow = false
                        }
                    }
                    h.isFirstLoad = false
                }
            }

            0 -> {
                val h = listeners as BackVideoShowActivity
                h.currentIndex = position
                // The bounds check keeps the index inside dataList, and a null title shows as an
                // empty string.
                if (h.dataList.size > h.currentIndex) h.binding.textFour.text =
                    h.dataList[h.currentIndex].title ?: ""
            }

            else -> {
                // This branch is reached for type 5 and for any code outside 0 to 5.
                try {
                    for (i in (listeners as ArrayList<ViewPager2.OnPageChangeCallback>)) {
                        i.onPageSelected(position)
                    }
                } catch (e: ConcurrentModificationException) {
                    throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e)
                }
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        // Types 0 and 4, and any other unlisted code, match no branch here, so the state change is
        // dropped, while 1 and 2 ignore it explicitly.
        when (type) {
            5 -> {
                try {
                    for (i in (listeners as ArrayList<ViewPager2.OnPageChangeCallback>)) {
                        i.onPageScrollStateChanged(state)
                    }
                } catch (e: ConcurrentModificationException) {
                    throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e)
                }
            }

            3 -> {
                val h = listeners as PlaybackHolder
                // Any scroll state, not only idle, clears sliding.
                h.setSliding(false)
            }

            1, 2 -> {}
        }
    }
}
