// Stand-in for an internal type of the Moloco SDK's ad renderer that the app's merged classes name; only their
// unreached branches use it. Nothing is rendered. Called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

/** What an end card shows. */
public final class DecData {
    public final String title;
    public final String description;
    public final String ctaText;
    public final String clickUrl;
    public final String impressionUrl;
    public final Integer countdownSeconds;
    public final Object layout;
    public final DecAppIcon appIcon;
    public final Object controls;

    public DecData(String title, String description, String ctaText, String clickUrl, String impressionUrl,
            Integer countdownSeconds, Object layout, DecAppIcon appIcon, Object controls) {
        this.title = title;
        this.description = description;
        this.ctaText = ctaText;
        this.clickUrl = clickUrl;
        this.impressionUrl = impressionUrl;
        this.countdownSeconds = countdownSeconds;
        this.layout = layout;
        this.appIcon = appIcon;
        this.controls = controls;
    }
}
