/*
 * Relays a paid event to the owning AdMobMediationAd, with the response info of the ad that adKind
 * selects, along with the placement listener.
 */
package ads2

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import app.ads.reward.RewardAdListener

class AdPaidEventForwarder(val owner: AdMobMediationAd, val placement: RewardAdListener, val adKind: Int) : OnPaidEventListener {
    override fun onPaidEvent(value: AdValue) {
        // 0: rewarded ad, 1: app open ad, anything else: interstitial ad
        when (adKind) {
            // If that ad is null, null response info is passed on.
            0 -> owner.onPaidEvent(placement, value, owner.rewardedAd?.responseInfo)
            1 -> owner.onPaidEvent(placement, value, owner.appOpenAd?.responseInfo)
            else -> owner.onPaidEvent(placement, value, owner.interstitialAd?.responseInfo)
        }
    }
}
