// Stand-in for an APM (crash/ANR tracking) SDK's internals under made-up names. Called members only.
package apm

import android.content.Context

/** The APM SDK's runtime: the application context it runs in. */
object ApmRuntime {
    @JvmStatic
    val appContext: Context
        get() = app.util.common.SharedUtils.getContext()
}
