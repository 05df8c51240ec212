// Stand-in for the Google Mobile Ads SDK (AdMob) type of the same name: no network; ads are
// plain placeholders (stubs/adstandin/PlaceholderAd). Called members only.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.MediaContent;

import adstandin.PlaceholderAd;

public class MediaView extends FrameLayout {
    private MediaContent mediaContent;

    public MediaView(Context context) { super(context); }
    public MediaView(Context context, AttributeSet attrs) { super(context, attrs); }

    public MediaContent getMediaContent() { return mediaContent; }

    private android.widget.ImageView.ScaleType imageScaleType;

    /** How an image of the ad is scaled in this view. */
    public void setImageScaleType(android.widget.ImageView.ScaleType scaleType) { imageScaleType = scaleType; }

    public void setMediaContent(MediaContent content) {
        mediaContent = content;
        removeAllViews();
        if (content != null) addView(PlaceholderAd.creative(getContext(), "Ad"), new LayoutParams(-1, -1));
    }
}
