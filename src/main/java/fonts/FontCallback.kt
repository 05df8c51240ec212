package fonts

import android.graphics.Typeface

/** Told when a requested font is retrieved. */
fun interface FontCallback {
    fun onFontRetrieved(typeface: Typeface)
}
