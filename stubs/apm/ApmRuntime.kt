// Stand-in for an APM (crash/ANR tracking) SDK's internals under made-up names. Called members only.
package apm

import android.content.Context

/** The APM SDK's runtime: the application context it was started with. */
object ApmRuntime {
    @JvmStatic
    lateinit var appContext: Context
}
