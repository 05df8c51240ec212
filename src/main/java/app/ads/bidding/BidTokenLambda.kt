/*
 * Collects per-network bid tokens in two hops: a stage 0 instance gets the TaurusX token and
 * forwards it to a stage 1 instance, which packs every token into a NetworkName map for the
 * original callback. The four untyped fields change meaning by stage, so each branch casts them to
 * what its creator stored. Other stages add Moloco request headers instead.
 */
package app.ads.bidding

import ad.mediation.fullscreen.NetworkName
import ad.mediation.fullscreen.TaurusXInterstitialAdapter
import app.billing.BillingResponseHandler
import com.moloco.sdk.internal.publisher.FocusAndFileHelpers
import com.moloco.sdk.internal.services.HHIHHHHIII_2
import com.moloco.sdk.internal.services.IHIHIIIIHI_2
import com.moloco.sdk.publisher.MediationInfo
import com.taurusx.tax.api.BidManager
import com.taurusx.tax.api.TaurusXAds

/**
 * Callbacks for collecting bid tokens, selected by [stage].
 * Stage 0 fetches the TaurusX token, stage 1 passes the tokens of all networks
 * to the callback as a map, any other stage adds the Moloco request headers.
 */
class BidTokenLambda(
    @JvmField val context: Any?,
    @JvmField val callback: Any?,
    @JvmField val adUnitId: Any?,
    @JvmField val placement: Any?,
    @JvmField val stage: Int,
) : (Any?) -> Any {

    /**
     * Always builds stage 1; the string given as context here comes back as the MOLOCO entry.
     */
    constructor(callback: (Any?) -> Any?, adUnitId: String, placement: String, context: String) : this(
        context as Any?,
        callback as Any?,
        adUnitId as Any?,
        placement as Any?,
        1
    )

    override fun invoke(p0: Any?): Any {
        val name = placement
        val id = adUnitId
        val cb = callback
        val req = context
        return when (stage) {
            0 -> {
                val bidToken = p0 as String
                val mediationId = (req as ConfigurableAd).request.adMediationId
                cb as (Any?) -> Any?
                val next = BidTokenLambda(cb, id as String, name as String, bidToken)

                // Without an initialised TaurusX SDK, or without a registered id for this
                // mediation id, stage 1 runs at once with an empty TaurusX token.
                if (!TaurusXAds.isInitialized()) {
                    next("")
                } else {
                    val token = TaurusXInterstitialAdapter.registry[mediationId] as String?
                    if (token != null) {
                        // Requests the TaurusX token for the registered id; next is handed to the
                        // BillingResponseHandler built here.
                        BidManager.getInstance().getToken(token, BillingResponseHandler(1, next))
                    } else {
                        next("")
                    }
                }
                Unit
            }

            // Example: id "f", value "t", name "i" and req "m" give FACEBOOK to "f", TAURUSX to
            // "t", INMOBI to "i" and MOLOCO to "m".
            1 -> {
                val value: String = p0 as String
                val result = mapOf(
                    NetworkName.FACEBOOK to (id as String),
                    NetworkName.TAURUSX to value,
                    NetworkName.INMOBI to (name as String),
                    NetworkName.MOLOCO to (req as String)
                )
                (cb as (Any?) -> Any?).invoke(result)
                Unit
            }

            else -> {
                p0 as IIIIHHIIHHH.HIIHIHHIIIHH_2
                req as com.moloco.sdk.internal.services.init.IHIIIHIHHIIIH_2
                FocusAndFileHelpers.addAppHeaders(
                    p0,
                    (cb as IHIHIIIIHI_2).HIIHHHIHHIIHH,
                    id as MediationInfo?
                )
                p0.IIIHIIHHHI(
                    "X-Moloco-App-Bundle",
                    (name as HHIHHHHIII_2).IHIHHHIH
                )
                Unit
            }
        }
    }
}
