// Stand-in for the TopOn SDK type of the same name, relocated under com.secmtp.sdk: the settings
// shared by all placements (here only the native ads' local extras).
package com.secmtp.sdk.core.api;

import java.util.Collections;
import java.util.Map;

public final class ATSharedPlacementConfig {
    private final Map<String, Object> nativeLocalExtra;

    private ATSharedPlacementConfig(Map<String, Object> nativeLocalExtra) {
        this.nativeLocalExtra = nativeLocalExtra;
    }

    public Map<String, Object> getNativeLocalExtra() { return nativeLocalExtra; }

    public static final class Builder {
        private Map<String, Object> nativeLocalExtra = Collections.emptyMap();

        public Builder nativeLocalExtra(Map<String, Object> extra) {
            this.nativeLocalExtra = extra;
            return this;
        }

        public ATSharedPlacementConfig build() { return new ATSharedPlacementConfig(nativeLocalExtra); }
    }
}
