/*
 * Requests recommendations for ten fixed channel names in the resolved language and enqueues the
 * call with a RecommendResponseHandler. Language comes from the stored value, falling back to the
 * device locale when it is null or empty.
 */
package app.feed

import app.dispatch4.LanguageStore
import java.util.Locale

class ExperimentFlags {

    suspend fun invokeSuspend() {
        var lang: String? = LanguageStore.currentLanguage()

        // Treating an empty string as null lets the Locale fallback below fill it.
        if (lang != null && lang.length <= 0) {
            lang = null
        }

        if (lang == null) {
            lang = Locale.getDefault().language
        }

        val bookSourceApi = AnalyticsParam.bookSourceApi()
        val channels = listOf(
            "notify_id",
            "feed_recommend",
            "return_recommend",
            "banner",
            "no_deeplink_recommend",
            "hot_recommend",
            "list_good",
            "list_hot",
            "search_recommend",
            "feed_top"
        )

        // Map Android-style Chinese locale tags to script-based codes
        when (lang) {
            "zh-rCN" -> lang = "zh-hans"
            "zh-rTW" -> lang = "zh-hant"
            "zh" -> lang = if (Locale.getDefault().country == Locale.CHINA.country) "zh-hans" else "zh-hant"
        }

        // Example: device locale zh_CN gives language "zh" and country "CN", matching
        // Locale.CHINA, so "zh-hans" is sent; other tags pass through unchanged.
        val call = bookSourceApi.fetchRecommendations(channels, lang!!)
        // If fetchRecommendations returns null, nothing is enqueued and no handler is created.
        call?.enqueue(RecommendResponseHandler())
    }
}
