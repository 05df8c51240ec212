/*
 * Relays a paid event to the owning AdSlot with the response info of its app open or interstitial
 * ad, chosen by adKind.
 */
package ads2

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener

class AdPaidEventListener(val owner: AdSlot, val adKind: Int) : OnPaidEventListener {
    override fun onPaidEvent(value: AdValue) {
        // 0: app open ad, anything else: interstitial ad
        when (adKind) {
            0 -> owner.onPaidEvent(value, owner.appOpenAd?.responseInfo)
            else -> owner.onPaidEvent(value, owner.interstitialAd?.responseInfo)
        }
    }
}
