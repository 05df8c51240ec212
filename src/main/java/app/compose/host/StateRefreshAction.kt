package app.compose.host

import app.compose.runtime.ComposerScope
import app.util.common.CommonUtils

// Function2 that re-runs the back handler with the captured arguments,
// passing the captured flags with the lowest bit set.
class StateRefreshAction(private val enabled: Boolean, private val callback: () -> Unit, private val format: Int) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        // Throws ClassCastException if p1 is not a ComposerScope.
        val composerScope = p1 as ComposerScope
        (p2 as Number).toInt()
        // Bit 0 is always set on the re-run, e.g. format 4 is passed as 5.
        CommonUtils.installBackHandler(enabled, callback, composerScope, format or 1)
    }
}
