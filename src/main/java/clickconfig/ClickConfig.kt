package clickconfig

/**
 * How a click on an ad opens: [mode] picks the way; [url] is opened directly, [appUrl] is an app's
 * deep link, and [fallbackUrl] is opened when [url] has no activity.
 */
class ClickConfig(
    @JvmField val mode: Mode,
    @JvmField val url: String?,
    @JvmField val appUrl: String?,
    @JvmField val fallbackUrl: String?,
) {
    enum class Mode {
        /** Opens [url] (or the redirect url when there is none). */
        DIRECT,
        /** No longer supported: the redirect url opens in the browser. */
        REDIRECT_IN_WEBVIEW,
        /** Only tracks the click. */
        TRACK_ONLY,
        /** Opens [appUrl], falling back to the redirect url. */
        APP_URL,
        /** Only tracks the click. */
        TRACK_IN_BACKGROUND,
    }
}
