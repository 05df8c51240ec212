// Stand-in for the Google Mobile Ads SDK (AdMob) type of the same name: no network; ads are
// plain placeholders (stubs/adstandin/PlaceholderAd). Called members only.
package com.google.android.gms.ads;

/** The placeholder creatives have no sound; the mute state is only kept. */
public final class VideoController {
    private boolean muted;

    public boolean isMuted() { return muted; }
    public void mute(boolean mute) { muted = mute; }
}
