/*
 * Listens for the Google Mobile Ads preload API: it logs each successful preload through AppLog
 * and passes each preload failure's AdError to AdGate.recordAdError, while exhaustion goes only to
 * the superclass.
 */
package ads2

import ads.mediation2.AdGate
import log.AppLog
import app.ads.bidding.AdMessages
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.preload.PreloadCallbackV2

class AdPreloadCallback : PreloadCallbackV2() {
    override fun onAdPreloaded(adUnitId: String, responseInfo: ResponseInfo?) {
        super.onAdPreloaded(adUnitId, responseInfo)
        AppLog.log(
            AdMessages.message(""),
            0
        )
    }

    override fun onAdFailedToPreload(adUnitId: String, adError: AdError) {
        super.onAdFailedToPreload(adUnitId, adError)
        AdGate.recordAdError(adError)
    }

    override fun onAdsExhausted(adUnitId: String) {
        super.onAdsExhausted(adUnitId)
    }
}
