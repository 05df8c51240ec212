package core

import com.google.android.datatransport.Transport
import com.google.android.gms.internal.play_billing.zzji

/** Sends the billing library's log entries, unless setting the transport up failed. */
class BillingLogTransport {
    @JvmField
    var transport: Transport<zzji>? = null

    @JvmField
    var disabled: Boolean = false

    fun log(entry: zzji) {
        if (disabled) return
        transport?.send(entry)
    }
}
