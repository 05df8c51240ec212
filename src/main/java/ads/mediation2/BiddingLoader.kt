/*
 * Starts ad loads for a mediation adapter in two ways. loadBidding reads a placement id and a
 * format tag from the server extras and maps the tag to native, interstitial or splash. When
 * either is missing or the context is null, it reports a failed bid result; otherwise it runs a
 * BidRequestTask in the background, passing itself and the bidding listener. loadCustom reads an
 * ad id and reports a load error when the id is empty or the context is null. Otherwise it loads
 * through an AdSlot whose results reach the custom load listener via RewardVideoAdapter.
 */
package ads.mediation2

import android.content.Context
import ads.BidState
import ads2.AdSlot
import app.ads.bidding.AdMessages
import app.ads.reward.AdNetwork2
import app.bid.model.AdSpec
import app.database2.RewardVideoAdapter
import app.quill.config.AdType
import com.secmtp.sdk.core.api.ATBiddingListener
import com.secmtp.sdk.core.api.ATBiddingResult
import com.secmtp.sdk.core.api.ATCustomLoadListener
import com.secmtp.sdk.core.api.ATInitMediation
import io.bidmachine.SdkHelpers

class BiddingLoader : BidState() {
    fun loadBidding(
            context: Context?,
            serverExtras: Map<String, Any>?,
            biddingListener: ATBiddingListener?,
            adapter: InterstitialAdLoader
    ) {


        val placementId = ATInitMediation.getStringFromMap(
            serverExtras,
            AdMessages.get("")
        )

        val  formatTag = ATInitMediation.getStringFromMap(  serverExtras, AdMessages.get(""))
        var type: AdType?= null
        // A tag that matches none of the three leaves type null, and the check below turns that
        // into a failed bid result before the context is even looked at.
        type = if (formatTag == AdMessages.get("")) {
            AdType.NATIVE
        } else if (formatTag == AdMessages.get("")) {
            AdType.INTERSTITIAL
        } else if (formatTag == AdMessages.get("")) {
            AdType.SPLASH
        } else {
            null
        }
        if (placementId.isEmpty() || type == null) {
            biddingListener?.onC2SBiddingResultWithCache(
                ATBiddingResult.fail(AdMessages.get("")),
                null
            )
            return
        }
        if (context == null) {
            biddingListener?.onC2SBiddingResultWithCache(
                ATBiddingResult.fail(AdMessages.get("")),
                null
            )
            return
        }

        SdkHelpers.runInBackground(
                BidRequestTask(
                        placementId,
                        type,
                        adapter,
                        context,
                        this,
                        biddingListener
                )
        )
    }

    var isLoading = false

    var adHolder:  AdDelayedTask? = null
    fun loadCustom(
            context: Context?,
            serverExtras: Map<String, Any>?,
            mLoadListener: ATCustomLoadListener
    ) {


        val adId = ATInitMediation.getStringFromMap(serverExtras,  AdMessages.get(""))

        if (adId.isEmpty()) {
            mLoadListener.onAdLoadError("", AdMessages.get(""))
            return
        }
        if (context == null) {
            mLoadListener.onAdLoadError("", AdMessages.get(""))

            return
        }
        val spec= AdSpec(AdNetwork2.ADMOB, adId, AdType.NATIVE)
        // The spec is fixed to the ADMOB network and NATIVE type whatever the extras say; only the
        // ad id comes from them.
        AdSlot(spec,InterstitialAdLoader.INTER_1).loadAd2(context, RewardVideoAdapter(this, mLoadListener))
    }
}
