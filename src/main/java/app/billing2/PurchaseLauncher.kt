/*
 * Starts a Google Play purchase flow for one product and offer token, using the shared billing
 * client held by VipBillingManager.
 */
package app.billing2

import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails

/**
 * 谷歌支付启动类
 */
internal object PurchaseLauncher {

    fun launch(
        product: ProductDetails,
        offerToken: String,
        activity: AppCompatActivity
    ) {
        // The list holds exactly one product; the offer token picks which of its offers is bought.
        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(product)
                    .setOfferToken(offerToken)
                    .build()
            ))
            .build()
        VipBillingManager.billingClient.launchBillingFlow(activity, params)
    }
}
