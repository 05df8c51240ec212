package c

import com.example.syvanix.core.base.SyvaNix

/**
 * Ad events go to the app through the callback given to SyvaNix (Jyu.siytw).
 */
object AdLogger {
    fun logEvent(eventName: String, params: Map<String, Any?>) {
        SyvaNix.sdlfghjkl?.siytw(eventName, params)
    }
}
