// Stand-in for the Pangle SDK type of the same name (com.bytedance.sdk.openadsdk): no network; a
// loaded ad is a plain placeholder (stubs/adstandin/PlaceholderAd). Called members only.
package com.bytedance.sdk.openadsdk.mediation.adapter;

import android.app.Activity;

import java.util.Map;

/** A custom network adapter's ad: the mediation shows it and reads its client-side bid. */
public abstract class PAGMBaseAd {
    private double clientBiddingCpm;

    public abstract void showAd(Activity activity, Map<String, Object> extra);

    public void setClientBiddingCpm(double cpm) { clientBiddingCpm = cpm; }
    public double getClientBiddingCpm() { return clientBiddingCpm; }
}
