// Stand-in for the TopOn SDK type of the same name (com.secmtp.sdk (TopOn relocated)): no network; a loaded ad is a
// plain placeholder (stubs/adstandin/PlaceholderAd) and the listeners are called as the SDK calls them.
package com.secmtp.sdk.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import java.util.Collections;

import com.secmtp.sdk.core.api.ATAdInfo;
import com.secmtp.sdk.core.api.ATAdMultipleLoadedInfo;
import com.secmtp.sdk.core.api.ATAdMultipleLoadedListener;
import com.secmtp.sdk.core.api.AdError;

import adstandin.PlaceholderAd;
import adstandin.SplashPlaceholder;

/** A splash placeholder: loading reports a load; showing puts it in the container until skipped or timed out. */
public class ATSplashAd {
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
        if (!ready || activity == null || container == null || listener == null) return;
        ready = false;
        ATAdInfo info = new ATAdInfo(placementId);
        SplashPlaceholder.show(activity, container, () -> listener.onAdShow(info), () -> listener.onAdClick(info),
                type -> listener.onAdDismiss(info, new ATSplashAdExtraInfo(type)));
    }
}
