// Stand-in for the TopOn SDK type of the same name (com.anythink): no network; a loaded ad is a
// plain placeholder (stubs/adstandin/PlaceholderAd) and the listeners are called as the SDK calls them.
package com.anythink.nativead.api;

import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;

import adstandin.PlaceholderAd;

/**
 * A self-rendered placeholder native ad: rendering puts the app's view (or the placeholder
 * creative) in the container; prepare records the impression and makes the asset views click it.
 */
public class NativeAd {
    private final String placementId;
    private final ATNativeMaterial material = new ATNativeMaterial();
    private ATNativeEventListener listener;
    private ATNativeAdView adView;

    NativeAd(String placementId) { this.placementId = placementId; }

    public void setNativeEventListener(ATNativeEventListener listener) { this.listener = listener; }
    public boolean isNativeExpress() { return false; }
    public ATNativeMaterial getAdMaterial() { return material; }

    public void renderAdContainer(ViewGroup container, View selfRenderView) {
        adView = new ATNativeAdView(container.getContext());
        View content = selfRenderView != null ? selfRenderView : PlaceholderAd.creative(container.getContext(), "Ad");
        if (content.getParent() instanceof ViewGroup) ((ViewGroup) content.getParent()).removeView(content);
        adView.addView(content);
        container.removeAllViews();
        container.addView(adView);
    }

    public void prepare(ViewGroup container, ATNativePrepareInfo info) {
        ATAdInfo adInfo = new ATAdInfo(placementId);
        if (info != null) {
            for (View v : info.clickViews()) {
                v.setOnClickListener(x -> { if (listener != null) listener.onAdClicked(adView, adInfo); });
            }
        }
        if (listener != null) listener.onAdImpressed(adView, adInfo);
    }

    public void destory() { listener = null; }
}
