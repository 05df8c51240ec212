/*
 * Collects the stored Google user id, the VIP flag, the current subscription and in-app product
 * values, the region and the device's build fields into one keyed map. It then submits that map
 * through the analytics service and hands the resulting call to the callback on the main thread.
 */
package app.billing2

import android.os.Build
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object DeviceInfoUploader {

    suspend fun upload(isVip: Boolean, cb: Callbacks.UnaryFunction) {

        // Each flow is read once through .value, so any emission after this point does not change
        // the upload.
        val userId = VipBillingManager.getGoogleUserId()
        val subs = VipBillingManager.subsProductFlow.value
        val inApp = VipBillingManager.inAppProductFlow.value
        val region = RegionConfig.region

        val params = listOf(

            Pair("evo_oct_octo", userId),
            Pair("cro_croc", isVip),
            Pair("arch_mu", subs),
            Pair("lime_bud", "3.8.0"),
            Pair("cou_emer", Build.BRAND),
            Pair("don_aar",Build.MODEL ),
            Pair("gaze_alu",Build.VERSION.RELEASE),
            Pair("eps_sand_hawk", inApp),
            Pair("seag", 1),
            Pair("dat", "mmc"),
            Pair("eag_che", region),

            )
        // linkedMapOf keeps the listed key order; a repeated key would keep its first position but
        // take the later value.
        val map = linkedMapOf(*params.toTypedArray())

        val call = VipBillingManager.getAnalytics().submitDeviceInfo(map)
        // Only sendEvent is switched to the main dispatcher, and upload suspends until that block
        // returns.
        withContext(Dispatchers.Main) { call.sendEvent(cb) }
    }
}
