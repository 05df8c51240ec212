/*
 * Starts a Google Play Billing purchase flow for one product and one chosen offer token on the
 * given activity. It uses the shared billing client held by GooglePlayNetUtils.
 */
package com.example.syvanix.http.subscribeTo

import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails

fun buyProductDetails(productDetails: ProductDetails, selectedOfferToken: String, activity: AppCompatActivity) {
    // The list holds exactly one entry, and the offer token picks which of the product's offers is
    // bought.
    val productDetailsParamsList = listOf(
        BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails).setOfferToken(selectedOfferToken).build())  //productDetails 传入   offerToken  传入
    val billingFlowParams = BillingFlowParams.newBuilder()
        .setProductDetailsParamsList(productDetailsParamsList)
        .build()
    // The returned BillingResult is not read here; purchase outcomes reach the purchases listener
    // the shared client was built with.
    GooglePlayNetUtils.billingClient.launchBillingFlow(activity, billingFlowParams)
}
