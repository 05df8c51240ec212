// Stand-in for the Pangle SDK type of the same name (com.bytedance.sdk.openadsdk): no network; a
// loaded ad is a plain placeholder (stubs/adstandin/PlaceholderAd). Called members only.
package com.bytedance.sdk.openadsdk.api.open;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.PAGPlaceholderAd;

public class PAGAppOpenAd extends PAGPlaceholderAd {
    public static void loadAd(String placementId, PAGAppOpenRequest request, PAGAppOpenAdLoadCallback callback) {
        deliver(placementId, new PAGAppOpenAd(), callback);
    }

    public void setAdInteractionCallback(PAGAppOpenAdInteractionCallback callback) { setCallback(callback); }

    public void show(Activity activity) { showPlaceholder(activity, null); }
}
