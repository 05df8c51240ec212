package com.example.shorttv.ext

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.bytedance.sdk.openadsdk.api.model.PAGAdEcpmInfo
import com.example.syvanix.function.MyApplication
import com.facebook.appevents.AppEventsLogger
import java.math.BigDecimal
import java.util.Currency

/** The revenue of one shown Pangle ad: its eCPM (per thousand shows) over a thousand. */
private fun PAGAdEcpmInfo.revenue(): Double = (cpm.toDoubleOrNull() ?: 0.0) / 1000

/** Reports a shown Pangle ad's revenue to Adjust, as the app reports its other networks' ads. */
fun reportAdjust(ecpm: PAGAdEcpmInfo) {
    val revenue = AdjustAdRevenue("publisher_sdk")
    revenue.setRevenue(ecpm.revenue(), ecpm.currency)
    revenue.setAdRevenueNetwork(ecpm.adnName)
    Adjust.trackAdRevenue(revenue)
}

/** Reports a shown Pangle ad's revenue to Facebook as a purchase, as the app does for its other ads. */
fun reportFaceBook(ecpm: PAGAdEcpmInfo) {
    AppEventsLogger.newLogger(MyApplication.instacn)
        .logPurchase(BigDecimal.valueOf(ecpm.revenue()), Currency.getInstance(ecpm.currency))
}
