// Stand-in for the Google Mobile Ads SDK (AdMob) type of the same name: no network; ads are
// plain placeholders (stubs/adstandin/PlaceholderAd). Called members only.
package com.google.android.gms.ads.nativead;

public final class NativeAdOptions {
    public static final int NATIVE_MEDIA_ASPECT_RATIO_PORTRAIT = 3;

    private final int mediaAspectRatio;

    private NativeAdOptions(int mediaAspectRatio) { this.mediaAspectRatio = mediaAspectRatio; }

    public int getMediaAspectRatio() { return mediaAspectRatio; }

    public static final class Builder {
        private int mediaAspectRatio = 1;

        public Builder setMediaAspectRatio(int ratio) { mediaAspectRatio = ratio; return this; }
        public NativeAdOptions build() { return new NativeAdOptions(mediaAspectRatio); }
    }
}
