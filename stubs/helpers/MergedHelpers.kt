// Stand-in for an SDK helper under a made-up name that the merged classes use. Called members only.
package helpers

import android.app.Application
import android.os.Build
import animation.FiniteAnimationSpec
import animation.Tween

/** Helpers of the merged classes. */
object MergedHelpers {
    /** A tween of [durationMillis] (300 when bit 1 of [defaults] is set) after [delayMillis]. */
    @JvmStatic
    fun tween(durationMillis: Int, defaults: Int, easing: Any?): FiniteAnimationSpec =
        Tween(if ((defaults and 1) != 0) 300 else durationMillis, 0)

    /** The name of this process, or null when it can't be told. */
    @JvmStatic
    fun getProcessName(): String? =
        if (Build.VERSION.SDK_INT >= 28) Application.getProcessName() else null
}
