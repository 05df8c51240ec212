// Stand-in for the Google Mobile Ads SDK (AdMob) type of the same name: no network; ads are
// plain placeholders (stubs/adstandin/PlaceholderAd). Called members only.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    protected AdRequest(Builder builder) {}

    public static class Builder {
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) { return this; }
        public AdRequest build() { return new AdRequest(this); }
    }
}
