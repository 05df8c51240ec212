// Stand-in for an internal type of the Moloco SDK (com.moloco.sdk) that the app's merged classes name; renders nothing. Called members only.
package com.moloco.sdk.internal.android_context

import android.content.Context

/** The cached application context. */
object ApplicationContextHolder {
    @JvmField
    var context: Context? = null
}
