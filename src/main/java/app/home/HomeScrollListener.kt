/*
 * Reacts to scroll changes on two screens, chosen by kind. On the home fragment, each scroll
 * restarts the countdown timer and fades the header background over the first 200dp. It also
 * starts or pauses the ranking pager's players as the pager enters or leaves view, and shows a
 * guide layout once the top layout is reached. Playing state lives in the static
 * RankingPagerAdapter.isTriggered flag, which all listeners share. On the user info screen, it
 * only toggles a scroll bar by scroll offset.
 */
package app.home

import android.view.View
import app.home2.FeedManager
import app.syvanix.adapter.RankingPagerAdapter
import com.example.syvanix.function.home.MainActivity
import com.example.syvanix.function.subscribe.UserInfoActivity

/**
 * Scroll listener for the home page (kind 0) and the user info page (any other kind).
 */
class HomeScrollListener(val target: Any, val kind: Int) : View.OnScrollChangeListener {

   override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        when (kind) {
            0 -> {
                val frag = target as HomeFragment
                
                // The timer is replaced on every scroll event, so its countdown starts over each
                // time; this happens only while the fragment is attached.
                if (frag.isAdded && frag.activity != null) {
                    val act = frag.requireActivity() as MainActivity
                    frag.countDownTimer?.cancel()
                    val timer = CountdownTimer(frag, act)
                    frag.countDownTimer = timer
                    timer.start()
                }
                // A missing context or top layout ends the call here, after the timer restart but
                // before any view updates.
                val ctx = frag.context ?: return
                val topLayout = frag.topLayout ?: return
                // v must not be null; a null view throws here.
                val viewScrollY = v!!.scrollY
                
                // Fraction of a 200dp range scrolled: 300px scrolled on a 600px range gives t 0.5
                // and alpha 0.5, and at or past the range alpha is 0 or negative, so the
                // background is hidden.
                val t = viewScrollY.toFloat() / FeedManager.dpToPx(200f, ctx)
                val alpha = 1f - t
                
                if (alpha > 0f) {
                    frag.vpBackground?.visibility = View.VISIBLE
                    frag.vpBackground?.alpha = alpha
                } else {
                    frag.vpBackground?.visibility = View.GONE
                }
                // With no pager layout, -10 is used, so the pager counts as in view only while
                // scrollY is below 40.
                val pagerTop = frag.playPagerLayout?.top ?: -10
                val visibleCandidate = pagerTop - viewScrollY

                // Hysteresis: playback starts inside (-50, 450) but pauses only outside (-350,
                // 750), and values in between leave the flag and players unchanged. For example,
                // pagerTop 800 with scrollY 500 gives 300, which is in view.
                if (visibleCandidate > -50 && visibleCandidate < 450) {
                    // Entered viewable area
                    if (!RankingPagerAdapter.isTriggered) {
                        RankingPagerAdapter.isTriggered = true
                        // Resume the current item
                        val index = frag.rankingAdapter?.selectedPosition ?: -1
                        // The bounds check covers a missing adapter (index -1, size 0) and a stale
                        // selection.
                        if (index >= 0 && index < (frag.rankingAdapter?.items?.size ?: 0)) {
                            frag.rankingAdapter?.items?.get(index)?.updatePlayState()
                        }
                    }
                    RankingPagerAdapter.isTriggered = true
                } else {
                    // Outside viewable area
                    if (RankingPagerAdapter.isTriggered && (visibleCandidate < -350 || visibleCandidate > 750)) {
                       // Exited significantly
                       RankingPagerAdapter.isTriggered = false
                       // Pause All
                       frag.rankingAdapter?.items?.filterNotNull()?.forEach { 
                           // Only attached page fragments are paused.
                           if (it.isAdded) {
                               it.shortPlayFragment?.pausePlay()
                               it.playerController?.pausePlayer()
                           }
                       }
                    }
                }
                
                val guide = frag.xfLayout
                val topPx = topLayout.top
                val w = v.top + topPx
                
                // Nested scrolling and the guide switch on once the scroll reaches the top
                // layout's offset, with one pixel of slack; v.top 0 with topLayout.top 900
                // switches at scrollY 899.
                if (viewScrollY + 1 >= w) {
                    guide?.visibility = View.VISIBLE
                    frag.gridRecycler?.isNestedScrollingEnabled = true
                } else {
                    guide?.visibility = View.GONE
                    frag.gridRecycler?.isNestedScrollingEnabled = false
                }
            }
            else -> {
                val act = target as UserInfoActivity
                
                // The threshold is in raw pixels, not dp.
                if (scrollY > 60) {
                    act.viewBinding.scrollBarLayout.visibility = View.VISIBLE
                } else {
                    act.viewBinding.scrollBarLayout.visibility = View.GONE
                }
           }
        }
   }
}
