package ads

import adtype.ShareAdType
import app.ads.reward.RewardAdListener
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.nativead.NativeAd

/** A loaded native ad waiting for the full-screen render activity, with the listener that hears of its show. */
interface CachedAd {
    val showListener: RewardAdListener?
    val nativeAd: NativeAd?
    val type: ShareAdType

    fun onPaidEvent(ad: NativeAd, adValue: AdValue)

    fun destroy()
}
