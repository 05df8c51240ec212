// Stand-in for the Google Mobile Ads SDK (AdMob) type of the same name: no network; ads are
// plain placeholders (stubs/adstandin/PlaceholderAd). Called members only.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.VideoController;

import java.util.Collections;
import java.util.List;

/** A placeholder native ad: fixed texts, a solid colour icon and image, no video. */
public class NativeAd {
    private final String adUnitId;
    private final AdListener adListener;
    private final Image image = new Image();
    private final MediaContent mediaContent = new MediaContent() {
        private final VideoController controller = new VideoController();
        @Override public float getAspectRatio() { return 16f / 9f; }
        @Override public boolean hasVideoContent() { return false; }
        @Override public VideoController getVideoController() { return controller; }
    };
    private OnPaidEventListener onPaidEventListener;
    private boolean destroyed;

    public NativeAd(Context context, String adUnitId, AdListener adListener) {
        this.adUnitId = adUnitId;
        this.adListener = adListener;
    }

    /**
     * Each text asset is fixed here; the SDK returns the served ad's own headline, body, call to
     * action and advertiser.
     */
    public String getHeadline() { return "Placeholder ad"; }
    public String getBody() { return "An ad would show here."; }
    public String getCallToAction() { return "Open"; }
    public String getAdvertiser() { return "Advertiser"; }
    /**
     * Store, price and star rating are always null in this stub, even where a served ad would
     * carry them.
     */
    public String getStore() { return null; }
    public String getPrice() { return null; }
    public Double getStarRating() { return null; }
    public Image getIcon() { return image; }
    public List<Image> getImages() { return Collections.singletonList(image); }
    public MediaContent getMediaContent() { return mediaContent; }
    public ResponseInfo getResponseInfo() { return new ResponseInfo(adUnitId, new AdapterResponseInfo("Placeholder", adUnitId)); }
    public void setOnPaidEventListener(OnPaidEventListener listener) { onPaidEventListener = listener; }
    /**
     * Destroying only sets a flag that stops later impressions; clicks are still reported.
     */
    public void destroy() { destroyed = true; }

    /** Called by NativeAdView when the ad is bound: the impression and its paid value. */
    void recordImpression() {
        if (destroyed) return;
        if (adListener != null) adListener.onAdImpression();
        // The paid value is always 500 micros in USD, not a value reported for a served ad.
        if (onPaidEventListener != null) onPaidEventListener.onPaidEvent(new AdValue(1, "USD", 500L));
    }

    void recordClick() {
        if (adListener != null) adListener.onAdClicked();
    }

    public static class Image {
        private final Drawable drawable = new ColorDrawable(Color.rgb(0x2E, 0x7D, 0x32));
        public Drawable getDrawable() { return drawable; }
        /**
         * No URI here; the image exists only as a solid colour drawable.
         */
        public Uri getUri() { return null; }
        public double getScale() { return 1.0; }
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
