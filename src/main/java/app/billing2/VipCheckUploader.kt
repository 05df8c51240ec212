/*
 * Sends the order id, the given check bean, the current subscription value and the stored user id
 * to submitVipCheck. It then forwards the call's outcome to the two-argument callback on the main
 * thread.
 */
package app.billing2

import com.example.syvanix.bean.subscribe.CheckVIpBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object VipCheckUploader {

    suspend fun upload(orderId: String, vipBean: CheckVIpBean, cb: Callbacks.BinaryFunction) {
        val subs = VipBillingManager.subsProductFlow.value
        val userId = VipBillingManager.getGoogleUserId()
        val params = listOf(
            Pair("arch_mu", subs),
            Pair("tree_peg", orderId),
            Pair("evo_oct_octo", userId),
            Pair("sna_turk", vipBean)
        )
        // The map is insertion-ordered, so the keys go out in the listed order.
        val map = linkedMapOf(*params.toTypedArray())
        val call = VipBillingManager.getAnalytics().submitVipCheck(map)
        withContext(Dispatchers.Main) { call.forwardEvent(cb) }
    }
}
