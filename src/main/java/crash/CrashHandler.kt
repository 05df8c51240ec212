package crash

import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility

/**
 * The default uncaught-exception handler while the SDK's crash reporting is on: a crash that comes
 * from the SDK is saved as a crash report (sent at the next start by [CrashReportSender]); every
 * crash then goes on to the [previous] handler.
 */
class CrashHandler(private val previous: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, error: Throwable) {
        if (InstrumentUtility.isSDKRelatedException(error)) {
            InstrumentData.Builder.build(error, InstrumentData.Type.CrashReport).save()
        }
        previous?.uncaughtException(thread, error)
    }

    companion object {
        /** The handler installed, once. */
        @JvmField
        var instance: CrashHandler? = null
    }
}
