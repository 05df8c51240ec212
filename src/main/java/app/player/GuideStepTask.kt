/*
 * Runs one step of an on-screen guide sequence on a ShortPlayDetailFragment2 host, and is posted
 * as a Runnable on the host's views. Step 0 shows layoutFour with an animation and queues step 1.
 * Step 1 animates layoutFour out and hands off to AnimationEndListener. Step 2 records the guide
 * as shown and sets up layoutSix, and any other step hides the host's controls and the bottom bar.
 */
package app.player

import android.view.View
import android.view.animation.AnimationUtils
import app.config.AppPrefs
import com.shortbox.drama.R

/**
 * step selects the action. Step 0 schedules step 1 on the save guide six seconds later.
 */
class GuideStepTask(val host: ShortPlayDetailFragment2, val step: Int) : Runnable {
    override fun run() {
        when (step) {
            0 -> {
                val context = host.context
                if (context != null) {
                    host.binding.layoutFour.visibility = View.VISIBLE
                    host.binding.layoutThree.visibility = View.GONE
                    val anim = AnimationUtils.loadAnimation(context, R.anim.move_show)
                    host.binding.layoutFour.startAnimation(anim)
                }
                // This is posted outside the null-context check, so step 1 is queued even when the
                // fragment has no context; step 1 then returns early through its own checks.
                host.binding.layoutFour.postDelayed(GuideStepTask(host, 1), 6000L)
            }

            1 -> {
                // The exit animation is skipped if the fragment is no longer added or if
                // layoutFour was hidden during the 6000 ms wait.
                if (!host.isAdded || host.binding.layoutFour.visibility != View.VISIBLE) return
                val context = host.context ?: return
                val anim = AnimationUtils.loadAnimation(context, R.anim.move_show_no)
                host.binding.layoutFour.startAnimation(anim)
                anim?.setAnimationListener(AnimationEndListener(host))
            }

            2 -> {
                host.trackAction("press_speed_prompt_show")
                // The guide is marked as shown before layoutSix becomes visible and clickable.
                AppPrefs.setGuideShown()
                host.binding.layoutSix.setOnClickListener(PlayerClickListener(host, 7))
                host.binding.layoutSix.visibility = View.VISIBLE
            }

            else -> {
                host.setControlsVisible(false)
                host.localPlayFragment?.setBottomBarVisible(false)
            }
        }
    }
}
