// Stand-in for the Google Mobile Ads SDK (AdMob) type of the same name: no network; ads are
// plain placeholders (stubs/adstandin/PlaceholderAd). Called members only.
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdRequest;

public final class AdManagerAdRequest extends AdRequest {
    private final String requestAgent;
    private final java.util.Map<String, String> customTargeting;

    private AdManagerAdRequest(Builder builder) {
        super(builder);
        requestAgent = builder.requestAgent;
        customTargeting = java.util.Collections.unmodifiableMap(new java.util.HashMap<>(builder.customTargeting));
    }

    public String getRequestAgent() { return requestAgent; }

    /**
     * The targeting is kept as an unmodifiable map copied at build time; the SDK returns custom
     * targeting as a Bundle.
     */
    public java.util.Map<String, String> getCustomTargeting() { return customTargeting; }

    public static final class Builder extends AdRequest.Builder {
        private String requestAgent;
        private final java.util.Map<String, String> customTargeting = new java.util.HashMap<>();

        public Builder setRequestAgent(String requestAgent) { this.requestAgent = requestAgent; return this; }

        public Builder addCustomTargeting(String key, String value) { customTargeting.put(key, value); return this; }

        @Override public AdManagerAdRequest build() { return new AdManagerAdRequest(this); }
    }
}
