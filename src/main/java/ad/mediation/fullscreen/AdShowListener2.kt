package ad.mediation.fullscreen

import android.app.Activity
import android.view.ViewGroup
import ads.mediation2.BaseInterstitialAd
import app.ads.reward.RewardAdListener
import app.bid.model.AdRequest2

/**
 * One candidate of the mediation manager's auction: the request it stands for, the ad behind it,
 * its price, whether it has shown; it loads through [load] and shows through [show].
 */
interface AdShowListener2 {
    fun config(): AdRequest2

    fun ad(): BaseInterstitialAd?

    fun ecpm(): Double

    fun isShown(): Boolean

    fun load(listener: AdLoadListener)

    fun show(activity: Activity, listener: RewardAdListener, container: ViewGroup?)
}
