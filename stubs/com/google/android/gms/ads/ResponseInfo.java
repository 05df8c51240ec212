// Stand-in for the Google Mobile Ads SDK (AdMob) type of the same name: no network; ads are
// plain placeholders (stubs/adstandin/PlaceholderAd). Called members only.
package com.google.android.gms.ads;

import android.os.Bundle;

public final class ResponseInfo {
    private final String responseId;
    private final AdapterResponseInfo loaded;
    private final Bundle extras = new Bundle();

    public ResponseInfo(String responseId, AdapterResponseInfo loaded) {
        this.responseId = responseId;
        this.loaded = loaded;
    }

    /** The placeholder ads all come from the one stand-in source. */
    static ResponseInfo placeholder(String adUnitId) {
        return new ResponseInfo(adUnitId + "#" + System.nanoTime(), new AdapterResponseInfo("Placeholder", adUnitId));
    }

    public String getResponseId() { return responseId; }
    public AdapterResponseInfo getLoadedAdapterResponseInfo() { return loaded; }
    public String getMediationAdapterClassName() { return loaded == null ? null : loaded.getAdSourceName(); }
    public Bundle getResponseExtras() { return extras; }
}
