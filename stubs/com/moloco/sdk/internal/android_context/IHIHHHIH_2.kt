// Stand-in for an internal type of the Moloco SDK (com.moloco.sdk) under the made-up name that the app's merged classes name; renders nothing. Called members only.
package com.moloco.sdk.internal.android_context

import android.content.Context

/** The cached application context. */
object IHIHHHIH_2 {
    @JvmField
    var IHIHHHIH: Context? = null
}
