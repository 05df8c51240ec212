// Stand-in for the TopOn SDK type of the same name (com.secmtp.sdk (TopOn relocated)): no network; a loaded ad is a
// plain placeholder (stubs/adstandin/PlaceholderAd). Called members only.
package com.secmtp.sdk.core.api;

/** The options of one show of an ad (none are set by the app). */
public final class ATShowConfig {
    private ATShowConfig() {
    }

    public static final class Builder {
        public ATShowConfig build() {
            return new ATShowConfig();
        }
    }
}
