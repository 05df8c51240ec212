package app.ads.dispatch;

/** The kinds of ad that a slot loads and shows. */
public enum AdFormat {
    CUSTOM_LAYOUT,
    INTERSTITIAL,
    VIDEO_REWARD,
    NATIVE
}
