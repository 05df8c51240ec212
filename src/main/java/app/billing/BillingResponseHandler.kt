/*
 * Routes results from several SDK listeners into one callback. Token listeners pass a string and
 * put an empty string in place of a null token or an error. Product-details responses refresh the
 * shared ProductCatalogHelper.productDetailsList when the response is non-empty, then pass on the
 * result of ListUtils.toArrayList. Purchase queries pass on the filtered purchases, or null on
 * failure, and set ProductCatalogHelper.productsReady as a side effect.
 */
package app.billing

import app.billing2.ProductCatalogHelper
import app.callbacks.ListUtils
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryProductDetailsResult
import com.google.android.gms.tasks.OnSuccessListener
import com.inmobi.media.i1
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.MolocoBidTokenListener
import com.taurusx.tax.api.OnTaurusXTokenListener
import java.util.ArrayList

/**
 * Adapts several SDK listener interfaces to a single callback; callbackKind only affects
 * onSuccess.
 */
class BillingResponseHandler(
    @JvmField val callbackKind: Int,
    @JvmField val callback: (Any?) -> Unit
) : OnSuccessListener<Any?>,
    OnTaurusXTokenListener,
    ProductDetailsResponseListener,
    PurchasesResponseListener,
    MolocoBidTokenListener {

    override fun getToken(token: String?) {
        // A null token reaches the callback as an empty string, so the callback always receives a
        // non-null String here.
        val safeToken = token ?: ""
        callback.invoke(safeToken)
    }

    override fun onBidTokenResult(token: String, error: MolocoAdError.ErrorType?) {
        // The token is passed only when no error type is reported; any error yields an empty
        // string.
        val result: Any = if (error == null) token else ""
        callback.invoke(result)
    }

    override fun onSuccess(result: Any?) {
        when (callbackKind) {
            0 -> callback.invoke(result)
            else -> {
                i1.a(callback, result)
            }
        }
    }

    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        queryResult: QueryProductDetailsResult
    ) {
        val productDetailsList: List<ProductDetails> = queryResult.productDetailsList
        // An empty response leaves the previously cached details in place instead of wiping them.
        if (productDetailsList.isNotEmpty()) {
            val cachedList = ProductCatalogHelper.productDetailsList
            cachedList.clear()
            cachedList.addAll(productDetailsList)
        }
        // The callback receives this converted list even when it is empty.
        val immutableList = ListUtils.toArrayList(productDetailsList)
        callback.invoke(immutableList)
    }

    override fun onQueryPurchasesResponse(
        billingResult: BillingResult,
        purchases: List<Purchase>
    ) {
        // Response code 0 is the Play Billing OK code; any other code is treated as failure.
        if (billingResult.responseCode == 0) {
            // Keep every purchase that is not pending (state 2)
            val nonPendingPurchases = ArrayList<Purchase>()
            for (purchase in purchases) {
                if (purchase.purchaseState != 2) {
                    nonPendingPurchases.add(purchase)
                }
            }
            // productsReady is true only when at least one purchase survives the filter, so a list
            // of only pending purchases counts as not ready.
            if (nonPendingPurchases.size > 0) {
                ProductCatalogHelper.productsReady = true
            } else {
                ProductCatalogHelper.productsReady = false
            }
            callback.invoke(nonPendingPurchases)
        } else {
            // On failure the flag is cleared and the callback gets null rather than an empty list.
            ProductCatalogHelper.productsReady = false
            callback.invoke(null)
        }
    }
}
