package app.events.guard

import com.facebook.internal.instrument.crashshield.CrashShieldHandler

/** The app-events stages' crash switch; it hands on to the Facebook SDK's crash shield. */
object CrashGuard {
    /** Whether [type]'s stage has crashed before and is now off. */
    @JvmStatic
    fun isDisabled(type: Class<*>): Boolean = CrashShieldHandler.isObjectCrashing(type)

    /** Records that [type]'s stage crashed with [error], which turns it off. */
    @JvmStatic
    fun logError(type: Class<*>, error: Throwable) = CrashShieldHandler.handleThrowable(error, type)
}
