/*
 * A base IntentService with a protected constructor; its own onHandleIntent throws
 * AbstractMethodError, so a started subclass needs its own override.
 */
package com.kwai.network.adcore

import android.app.IntentService
import android.content.Intent

open class CacheIntentService protected constructor() : IntentService(null) {
    companion object {
        var started = false
        var cacheService: CacheService? = null
    }

    override fun onHandleIntent(intent: Intent?) {
        throw AbstractMethodError()
    }
}
