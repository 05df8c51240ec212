/*
 * Gives subclasses info, error and debug logging through AdLog, tagged with the subclass's tag()
 * and with the track id added to the message.
 */
package com.kwai.network.adcore

internal abstract class BaseLogger {

    protected abstract fun tag(): String

    fun logInfo(trackId: String?, msg: String?) {
        AdLog.i(tag(), "$msg, trackId: $trackId")
    }

    fun logError(trackId: String?, msg: String?, t: Throwable) {
        AdLog.e(tag(), "$msg, trackId: $trackId", t)
    }

    fun logDebug(trackId: String?, msg: String?) {
        AdLog.d(tag(), "$msg, trackId: $trackId")
    }
}
