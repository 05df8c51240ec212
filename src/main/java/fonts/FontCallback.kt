package fonts

import android.graphics.Typeface

/** Told when a requested font is retrieved, or why it was not. */
fun interface FontCallback {
    fun onFontRetrieved(typeface: Typeface)

    /** Told when the font could not be retrieved, with the reason code. */
    fun onFontRetrievalFailed(reason: Int) {}
}
