// Stand-in for the Moloco SDK type of the same name (com.moloco.sdk.publisher): no network; a loaded ad is
// a plain placeholder (stubs/adstandin/PlaceholderAd). Called members only.
package com.moloco.sdk.publisher;

import adstandin.PlaceholderAd;

/** A native placeholder: it loads from a bid response like the full-screen ads; there is nothing to show beyond it. */
public class NativeAd implements AdLoad {
    private final String adUnitId;
    private boolean loaded;

    NativeAd(String adUnitId) { this.adUnitId = adUnitId; }

    @Override public boolean isLoaded() { return loaded; }

    @Override
    public void load(String bidResponseJson, Listener listener) {
        PlaceholderAd.post(() -> {
            if (bidResponseJson == null || bidResponseJson.isEmpty()) {
                listener.onAdLoadFailed(new MolocoAdError("Moloco", adUnitId, MolocoAdError.ErrorType.AD_BID_PARSE_ERROR, "empty bid response"));
                return;
            }
            loaded = true;
            listener.onAdLoadSuccess(new MolocoAd(adUnitId));
        });
    }

    public void destroy() { loaded = false; }
}
