/*
 * Collects bidder tokens from three ad SDKs and hands them to an AdDelayedTask. The Audience
 * Network and InMobi tokens are read first, each falling back to an empty string when its SDK is
 * not initialized. The Moloco token then arrives asynchronously through a BillingResponseHandler
 * wrapping the task, or the task is invoked at once with an empty string when Moloco is not
 * initialized.
 */
package app.ads.bidding

import ads2.MolocoInterstitialAdapter
import app.billing.BillingResponseHandler
import android.content.Context
import com.facebook.ads.AudienceNetworkAds
import com.facebook.ads.BidderTokenProvider
import com.inmobi.sdk.InMobiSdk
import com.moloco.sdk.publisher.Moloco

class TokenFetchCoroutine(
    private val context: Context,
    private val bidCallback: ConfigurableAd,
    private val adRequest: ContentLambda,
) {
    suspend fun run() {
        val appBiddingKey: String = if (AudienceNetworkAds.isInitialized(context)) {
            BidderTokenProvider.getBidderToken(context)
        } else {
            ""
        }

        val crossPromoteBiddingKey: String = if (InMobiSdk.isSDKInitialized()) {
            // A null InMobi token also becomes an empty string.
            InMobiSdk.getToken() ?: ""
        } else {
            ""
        }

        val mediationInfo = MolocoInterstitialAdapter.mediationInfo
        val tokenListener = AdDelayedTask(
            cb = bidCallback,
            request = adRequest,
            fanToken = appBiddingKey,
            smartToken = crossPromoteBiddingKey
        )
        if (!Moloco.isInitialized()) {
            tokenListener.invoke("")
        } else {
            Moloco.getBidToken(
                mediationInfo,
                context,
                BillingResponseHandler(5, listener = tokenListener)
            )
        }
    }
}
