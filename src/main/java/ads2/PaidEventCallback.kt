/*
 * Passes an ad's paid event to PreloadedAd.handlePaidEvent, using the response info of the ad
 * chosen by kind: 0 is rewarded, 1 is app open, and anything else is interstitial. These codes
 * differ from FullScreenCallback2's, and show picks each one to match.
 */
package ads2

import app.ads.reward.RewardAdListener
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener

class PaidEventCallback(val owner: PreloadedAd,
                        val callback: RewardAdListener, val kind: Int) :
    OnPaidEventListener {
    override fun onPaidEvent(adValue: AdValue) {
        when(kind){
            0 ->{
                owner.handlePaidEvent(callback, adValue, owner.rewardedAd?.responseInfo)
            }
            1 ->{
                owner.handlePaidEvent(callback, adValue, owner.appOpenAd?.responseInfo)
            }
            else -> {
                owner.handlePaidEvent(callback, adValue, owner.interstitialAd?.responseInfo)
            }
        }
    }
}
