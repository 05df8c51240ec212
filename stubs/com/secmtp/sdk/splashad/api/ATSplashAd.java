// Stand-in for the TopOn SDK type of the same name (com.secmtp.sdk (TopOn relocated)): no network; a loaded ad is a
// plain placeholder (stubs/adstandin/PlaceholderAd) and the listeners are called as the SDK calls them.
package com.secmtp.sdk.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.view.Gravity;

import java.util.Collections;

import com.secmtp.sdk.core.api.ATAdInfo;
import com.secmtp.sdk.core.api.ATAdMultipleLoadedInfo;
import com.secmtp.sdk.core.api.ATAdMultipleLoadedListener;
import com.secmtp.sdk.core.api.AdError;

import adstandin.PlaceholderAd;

/**
 * A splash placeholder: loading reports a load within the timeout; showing puts the placeholder
 * creative with a skip control in the container, and it ends when skipped or after five seconds.
 */
public class ATSplashAd {
    private static final long SHOW_MILLIS = 5000L;

    private final String placementId;
    private final ATSplashAdListener listener;
    private ATAdMultipleLoadedListener multipleLoadedListener;
    private boolean ready;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        this(context, placementId, listener, 5000);
    }

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener, int fetchAdTimeout) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setAdMultipleLoadedListener(ATAdMultipleLoadedListener listener) { multipleLoadedListener = listener; }

    public boolean isAdReady() { return ready; }

    public void loadAd() {
        PlaceholderAd.post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                if (listener != null) listener.onNoAdError(new AdError("2001", "placement id is empty"));
                return;
            }
            ready = true;
            if (listener != null) listener.onAdLoaded(false);
            if (multipleLoadedListener != null) {
                multipleLoadedListener.onAdMultipleLoaded(new ATAdMultipleLoadedInfo(Collections.emptyList(), Collections.emptyList()));
            }
        });
    }

    public void show(Activity activity, ViewGroup container) {
        if (!ready || activity == null || container == null) return;
        ready = false;
        ATAdInfo info = new ATAdInfo(placementId);
        FrameLayout creative = new FrameLayout(activity);
        creative.addView(PlaceholderAd.creative(activity, "Ad"), new FrameLayout.LayoutParams(-1, -1));
        Button skip = new Button(activity);
        skip.setText("Skip");
        creative.addView(skip, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        container.removeAllViews();
        container.addView(creative, new FrameLayout.LayoutParams(-1, -1));
        boolean[] ended = {false};
        Runnable end = () -> {
            if (ended[0]) return;
            ended[0] = true;
            container.removeView(creative);
        };
        skip.setOnClickListener(v -> { end.run(); if (listener != null) listener.onAdDismiss(info, new ATSplashAdExtraInfo(1)); });
        creative.getChildAt(0).setOnClickListener(v -> { if (listener != null) listener.onAdClick(info); });
        creative.postDelayed(() -> {
            if (!ended[0]) { end.run(); if (listener != null) listener.onAdDismiss(info, new ATSplashAdExtraInfo(2)); }
        }, SHOW_MILLIS);
        if (listener != null) listener.onAdShow(info);
    }
}
