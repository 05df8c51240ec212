/*
 * Submits the given ids with the current subscription value and user id through submitVipIds, then
 * passes the call to cb via sendEventAlt on the main thread.
 */
package app.billing2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object VipIdsUploader {

    suspend fun upload(ids: List<String>, cb: Callbacks.UnaryFunction) {
        val subs = VipBillingManager.subsProductFlow.value
        val userId = VipBillingManager.getGoogleUserId()
        // The whole list travels as one value, and an empty list is still sent.
        val params = listOf(
            Pair("arch_mu", subs),
            Pair("evo_oct_octo", userId),
            Pair("mea_ora_vip_thet", ids)
        )
        val map = linkedMapOf(*params.toTypedArray())
        val call = VipBillingManager.getAnalytics().submitVipIds(map)
        withContext(Dispatchers.Main) { call.sendEventAlt(cb) }
    }
}
