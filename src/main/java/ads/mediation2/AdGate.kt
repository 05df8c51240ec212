package ads.mediation2

import app.ads.reward.AdManager
import app.ads.reward.AdNetwork2 as AdNetwork
import app.media.helper.MediaHelper
import ads.reporting.AdEventReporter as AnalyticsEvents
import com.google.android.gms.ads.AdError
import app.novel.MultiCaseLambda
import prefs.AdLogger
import app.ads.bidding.AdMessages
import java.math.BigDecimal
import kotlin.math.abs

/**
 * Keeps price and error streak counters in preferences and reports an event
 * once a streak reaches the limit taken from the loaded ad settings.
 */
object AdGate {

    var firstThresholdMet: Boolean = false
    var secondThresholdMet: Boolean = false
    var adNetwork = AdNetwork.ADMOB

    // --- PUBLIC API ---

    /** Returns true when either streak counter has reached its limit. */
    @JvmStatic
    fun isAdLimitReached(): Boolean {
        val remoteConfig = if (AdManager.adLoader != null) MediaHelper.createAdSettings() else null
        val cpmThreshold   = remoteConfig?.disableCpmCount  ?: 3
        val lowerThreshold = remoteConfig?.disableLowerCount ?: 2
        val currentTags    = remoteConfig?.aTag?.values?.joinToString(transform = MultiCaseLambda(14)) ?: ""

        // Reset on tag change
        val storedTagKey = AdMessages.decode("")
        val storedTags   = AdLogger.preferences?.getString(storedTagKey, "").orEmpty()
        if (storedTags != currentTags) {
            AdLogger.putString(AdMessages.decode(""), currentTags)
            AdLogger.putInt(AdMessages.decode("") + "", 0)
            AdLogger.putInt(AdMessages.decode("") + "", 0)
            AdLogger.putInt(AdMessages.decode(""), 0)
        }

        // Tier 1 — CPM threshold
        val cpmCount = AdLogger.preferences?.getInt(AdMessages.decode("") + "", 0) ?: 0
        firstThresholdMet = cpmCount >= cpmThreshold
        if (firstThresholdMet) return true

        // Tier 2 — Revenue-increase threshold
        val revenueCount = AdLogger.preferences?.getInt(AdMessages.decode("") + "", 0) ?: 0
        secondThresholdMet = revenueCount >= lowerThreshold
        return secondThresholdMet
    }

    /** Returns a decoded label for the current limit state. */
    fun getAdState(): String {
        if (!isAdLimitReached()) return AdMessages.decode("")
        return when {
            firstThresholdMet  -> AdMessages.decode("")
            secondThresholdMet -> AdMessages.decode("")
            else               -> AdMessages.decode("")
        }
    }

    // --- INTERNAL TRACKING ---

    /**
     * Records a price result: a positive price resets the streak, any other
     * price extends it. Once the streak reaches `disableCpmCount`, the time is
     * stored and an event is reported.
     */
    fun trackRevenue(task: AdDelayedTask?) {
        if (isAdLimitReached() || task == null) return
        val price = task.getPrice()

        if (price > 0) {
            AdLogger.putInt(AdMessages.decode("") + "", 0)
        } else {
            val streak = (AdLogger.preferences
                ?.getInt(AdMessages.decode("") + "", 0) ?: 0) + 1
            AdLogger.putInt(AdMessages.decode("") + "", streak)
        }

        val threshold = if (AdManager.adLoader != null) MediaHelper.createAdSettings().disableCpmCount else 3
        val current   = AdLogger.preferences?.getInt(AdMessages.decode("") + "", 0) ?: 0
        if (current >= threshold) {
            AdLogger.putLong(System.currentTimeMillis())
            AnalyticsEvents.reportEvent(
                AdMessages.decode(""), mapOf(Pair(AdMessages.decode(""), AdMessages.decode("")))
            )
        }
    }

    /**
     * Records an ad-load error. While the limit is reached, a matching error
     * message increments the error counter; otherwise the counter is reset.
     */
    fun recordAdError(adError: AdError) {
        if (isAdLimitReached()) {
            val errorMessage = adError.getMessage()
            if (errorMessage.contains(AdMessages.decode(""), ignoreCase = true)) {
                val errors = (AdLogger.preferences?.getInt(AdMessages.decode(""), 0) ?: 0) + 1
                AdLogger.putInt(AdMessages.decode(""), errors)
            }
        } else {
            AdLogger.putInt(AdMessages.decode(""), 0)
        }
    }

    /**
     * Records a revenue comparison. If newPrice is meaningfully higher than oldPrice,
     * increments the rising-streak counter; otherwise resets it.
     * Once the streak reaches `disableLowerCount`, the time is stored and an event is reported.
     */
    fun recordPriceIncrease(newPrice: Double, oldPrice: Double) {
        if (isAdLimitReached()) return

        val precision = BigDecimal.valueOf(0.0001)
        val isBigJump = abs(newPrice - oldPrice) > 0.0001 ||
                BigDecimal.valueOf(newPrice).subtract(BigDecimal.valueOf(oldPrice)).abs() >= precision

        if (isBigJump && newPrice > oldPrice) {
            val streak = (AdLogger.preferences?.getInt(AdMessages.decode("") + "", 0) ?: 0) + 1
            AdLogger.putInt(AdMessages.decode("") + "", streak)
        } else {
            AdLogger.putInt(AdMessages.decode("") + "", 0)
        }

        val threshold = if (AdManager.adLoader != null) MediaHelper.createAdSettings().disableLowerCount else 3
        val current   = AdLogger.preferences?.getInt(AdMessages.decode("") + "", 0) ?: 0
        if (current >= threshold) {
            AdLogger.putLong(System.currentTimeMillis())
            AnalyticsEvents.reportEvent(
                AdMessages.decode(""), mapOf(Pair(AdMessages.decode(""), AdMessages.decode("")))
            )
        }
    }
}
