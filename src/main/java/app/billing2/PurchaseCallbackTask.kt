/*
 * Acts as a two-argument callback whose fields mean different things for each caseId. Case 0
 * builds a PurchaseFlowAction from bridge, details, extra and the activity in target, then passes
 * the purchase list in items to VipBillingManager.handlePurchases. Any other caseId handles an
 * interstitial ad creation result: items is a Handler, details the ad unit id and target the load
 * callback. Outcomes reach the callback through that Handler or through the ad's own load. Both
 * paths return Unit.
 */
package app.billing2

import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import app.dispatch6.TaskRunnable
import app.media.util.Callbacks
import app.media.util.ContentLambda
import com.android.billingclient.api.ProductDetails
import com.example.syvanix.bean.subscribe.GoogleUserRes
import com.moloco.sdk.internal.unity_bridge.MolocoUnityLoadCallback
import com.moloco.sdk.internal.unity_bridge.internal.IHHI_2
import com.moloco.sdk.internal.unity_bridge.internal.IHIHHHIH_2
import com.moloco.sdk.internal.unity_bridge.internal.IIHIHIIH_2
import com.moloco.sdk.publisher.InterstitialAd
import com.moloco.sdk.publisher.MolocoAdError
import java.io.Serializable
import java.util.ArrayList

class PurchaseCallbackTask(
    val items: Any?,
    val bridge: Any?,
    val details: Any?,
    val extra: Serializable?,
    val target: Any?,
    val caseId: Int,
) : Callbacks.BinaryFunction {
    override fun invoke(p1: Any?, p2: Any?): Any {
        // Fields are cast without checks, so a caseId whose fields hold other types fails with
        // ClassCastException.
        when (caseId) {
            0 -> {
                p1 as GoogleUserRes?
                p2 as Int
                val purchaseInfo = extra as PurchaseInfo
                val activity = this.target as AppCompatActivity
                val purchaseFlowAction = PurchaseFlowAction(this.bridge as ContentLambda?, this.details as ProductDetails?, purchaseInfo, activity, 0)

                val purchases = this.items as ArrayList<*>
                VipBillingManager.handlePurchases(purchases, purchaseFlowAction)

                return Unit
            }

            else -> {
                val ad = p1 as InterstitialAd?
                val adError = p2 as MolocoAdError.AdCreateError?
                val requestId = this.items as Handler
                val adUnitId = this.details as String
                val callback = this.target as MolocoUnityLoadCallback
                // A creation error is posted to the callback through the Handler, and nothing is
                // loaded.
                if (adError != null) {
                    requestId.post(TaskRunnable(29, callback, adUnitId, adError));
                    return Unit
                }
                // With no error the ad must be non-null here, or this cast throws.
                ad as InterstitialAd
                val unityBridge = this.bridge as IHHI_2
                val existingAd = unityBridge.IHIHHHIH.IHIHHHIH[adUnitId] as InterstitialAd?
                // An ad already loaded for this unit is reported as is; a stale one is destroyed before loading anew.
                if (existingAd != null && existingAd.isLoaded) {
                    requestId.post(IHIHHHIH_2(callback, adUnitId, 0))
                } else {
                    existingAd?.destroy()
                    val loadCallback = IIHIHIIH_2(unityBridge, adUnitId, ad, requestId, callback)
                    // In this case extra must hold a String; it is passed to load together with
                    // the new load callback.
                    ad.load(this.extra as String, loadCallback)
                }

            }
        }

        return Unit
    }
}
