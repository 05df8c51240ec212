package compat

import android.view.View
import androidx.core.view.ViewCompat

/** Window insets helpers. */
object InsetsCompat {
    /** Asks for the insets to be dispatched to [view] again. */
    @JvmStatic
    fun requestApply(view: View?) {
        if (view != null) ViewCompat.requestApplyInsets(view)
    }
}
