package app.ads.bidding

import ad.mediation.fullscreen.RenderConfig
import ads.mediation.MediationAdHandler
import android.view.View
import android.widget.TextView
import kotlinx.coroutines.delay
import ui.NewAdapter

/**
 * Counts down once per second in [countdownView], then hides it and shows [skipView].
 * When the configured delay is not negative, [skipView] is made unclickable and a
 * delayed task is posted for it.
 */
suspend fun MediationAdHandler.countdown(
    countdownView: TextView?,
    skipView: View?
) {
    val config = loadQueue as RenderConfig
    // Update the UI with the countdown value
    var remaining = config.countDown
    while (remaining > 0) {
        countdownView?.text = remaining.toString()
        delay(1000L)
        remaining--
    }
    countdownView?.visibility = View.GONE
    skipView?.visibility = View.VISIBLE
    skipView?.setOnClickListener(AnalyticsParam(this, 0))
    val delayMs = (loadQueue as RenderConfig).countDownDelayMs
    // Start delayed timer on skip button visibility
    if (delayMs >= 0L) {
        skipView?.isClickable = false
        skipView?.postDelayed(NewAdapter(skipView, 1), delayMs)
    }
}
