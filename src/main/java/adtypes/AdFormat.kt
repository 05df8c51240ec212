package adtypes

import java.util.Locale

/** The formats of the app's ads; [key] is the name that reports send. */
enum class AdFormat {
    BANNER, NATIVE, INTERSTITIAL, REWARDED, REWARDED_INTERSTITIAL, APP_OPEN;

    val key: String get() = name.lowercase(Locale.ROOT)
}
