/*
 * Resolves a language code, asks the book-source API for a page in that language and enqueues the
 * call with a LoadCallback wrapping the given OpenResult. A non-empty stored language wins,
 * otherwise the device locale's language is used.
 */
package app.feed

import app.dispatch4.LanguageStore
import java.util.Locale

class AnalyticsTracker(
    private val openResult: OpenResult
) {

    suspend fun invokeSuspend() {
        var lang: String? = LanguageStore.currentLanguage()

        // An empty stored value counts as unset, so the locale fallback applies.
        if (lang != null && lang.length <= 0) {
            lang = null
        }

        if (lang == null) {
            lang = Locale.getDefault().language
        }

        val apiService = AnalyticsParam.bookSourceApi()

        // Map Android-style Chinese locale tags to script-based codes
        when (lang) {
            "zh-rCN" -> lang = "zh-hans"

            "zh-rTW" -> lang = "zh-hant"

            "zh" -> lang = if (Locale.getDefault().country == Locale.CHINA.country) "zh-hans" else "zh-hant"
        }

        // Example: device locale zh_TW with no stored language gives "zh", then "zh-hant"; lang
        // cannot be null here.
        val call = apiService.fetchPage(lang!!, null)

        // A null call skips enqueueing, so no LoadCallback is created.
        call?.enqueue(LoadCallback(openResult))
    }
}
