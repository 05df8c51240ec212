package compat

import android.view.View

/** The soft keyboard's controller before API 30: it works through the view's input method manager. */
class KeyboardControllerLegacy(@JvmField val view: View, @JvmField val kind: Int)
