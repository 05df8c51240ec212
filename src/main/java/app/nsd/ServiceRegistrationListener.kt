/*
 * Turns NSD registration results into a call to notifyError with the fixed message, either on
 * failure or when the registered name differs from the expected one, since the system can rename a
 * conflicting service; unregistration callbacks do nothing.
 */
package app.nsd

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo

internal class ServiceRegistrationListener(
    private val expectedName: String,
    private val errorMessage: String
) : NsdManager.RegistrationListener {
    override fun onRegistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
        notifyError(errorMessage)
    }

    override fun onServiceRegistered(info: NsdServiceInfo) {
        if (this.expectedName != info.serviceName) {
            notifyError(errorMessage)
        }
    }

    override fun onServiceUnregistered(serviceInfo: NsdServiceInfo) {
    }
    override fun onUnregistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
    }
}
