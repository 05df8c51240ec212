package safety

import android.util.Log
import java.util.Collections

/** Turns off a class's work once it has crashed, so the crash is not repeated. */
object CrashGuard {
    private val crashed = Collections.synchronizedSet(HashSet<Class<*>>())

    /** Read before a guarded call, which loads the guard first. */
    @JvmField
    val STATE: Int = 0

    /** Switched on once the SDK's crash-shield feature check passes. */
    @JvmField
    var enabled: Boolean = false

    @JvmStatic
    fun isCrashing(type: Class<*>): Boolean = type in crashed

    @JvmStatic
    fun handle(type: Class<*>, error: Throwable) {
        crashed.add(type)
        Log.w("CrashGuard", type.name, error)
    }

    @JvmStatic
    fun handleThrowable(type: Class<*>, error: Throwable) = handle(type, error)

    /** Whether [owner]'s class (or [owner] itself, when it is a class) has crashed. */
    @JvmStatic
    fun isObjectCrashing(owner: Any): Boolean = isCrashing(owner as? Class<*> ?: owner.javaClass)

    /** Records that [owner]'s class (or [owner] itself, when it is a class) crashed with [error]. */
    @JvmStatic
    fun handleThrowable(owner: Any, error: Throwable) = handle(owner as? Class<*> ?: owner.javaClass, error)
}
