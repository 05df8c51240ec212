/*
 * Sends the subscription product value and the stored Google user ID to googleLoginOff, then
 * passes the result's data, or null when it fails, to callback.
 */
package app.billing2

import app.callbacks.MultiCaseLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loginOffCoroutine(
    callback: MultiCaseLambda
) {
    val vipType = VipBillingManager.subsProductFlow.value as String

    val evo_oct_octo =
        VipBillingManager.getGoogleUserId()
    val resultCall = VipBillingManager.getAnalytics()
        .googleLoginOff(
            linkedMapOf(
                "arch_mu" to vipType,
                "evo_oct_octo" to evo_oct_octo
            )
        )
    // Whatever dispatcher the caller uses, the callback itself is always invoked inside
    // withContext(Dispatchers.Main).
    withContext(Dispatchers.Main) {
        if (resultCall.isSuccess) {
            callback.invoke(resultCall.data)
        } else {
            callback.invoke(null)
        }
    }
}
