package app.frame

import android.view.Window
import androidx.annotation.RequiresApi

/** Window calls of API 29 kept apart from their callers. */
object NavBarHelper {
    /** The system draws no scrim behind a transparent navigation bar. */
    @RequiresApi(29)
    fun disableNavBarContrast(window: Window) {
        window.isNavigationBarContrastEnforced = false
    }
}
