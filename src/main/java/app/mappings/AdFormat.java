package app.mappings;

/** The app's ad placements: the splash at a cold and at a hot start, the tab interstitial and the unlock interstitial. */
public enum AdFormat {
    COLD_SPLASH,
    HOT_SPLASH,
    TAB_INTER,
    UNLOCK_INTER
}
