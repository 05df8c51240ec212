// Stand-in for Jetpack Compose runtime/ui internals (made-up names in the merged classes); composes nothing. Called members only.
package localeapi

import android.text.style.LocaleSpan
import java.util.Locale

/** Builds locale spans. */
class LocaleSpans {
    fun localeSpan(locale: Any?): Any = LocaleSpan(locale as? Locale ?: Locale.getDefault())

    companion object {
        @JvmField val INSTANCE = LocaleSpans()
    }
}
