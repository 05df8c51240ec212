package app.quill.config

/** Which AdMob path served an ad: the mediation SDK itself, or its preloader. */
enum class AdSdkVendor {
    ADMOB,
    ADMOB_PRE,
}
