// Stand-in for an internal type of the TopOn SDK (relocated as com.secmtp) under the made-up name that the
// app's in-house ad code calls to read a placement's revenue; it answers from the stand-in ads' own info
// (ATAdInfo). Called members only.
package com.secmtp.sdk.core.common;

import android.content.Context;

import com.secmtp.sdk.core.api.ATAdInfo;
import com.secmtp.sdk.core.common.vn.wmn;

/** The cache of loaded ads, by placement. */
public final class wvw_2 {
    private static final wvw_2 INSTANCE = new wvw_2();

    public static wvw_2 ww() {
        return INSTANCE;
    }

    /** The cache of {@code placementId}'s ads of the given format. */
    public Entry ww(String placementId, String format) {
        return new Entry(placementId);
    }

    public static final class Entry {
        private final String placementId;

        Entry(String placementId) {
            this.placementId = placementId;
        }

        /** The cache's top ad. */
        public Ad wv(Context context, boolean load, boolean reportShow, wmn options) {
            return new Ad(new ATAdInfo(placementId));
        }
    }

    public static final class Ad {
        private final ATAdInfo info;

        Ad(ATAdInfo info) {
            this.info = info;
        }

        /** The ad's revenue, as its info gives it. */
        public Double mv() {
            return info.getPublisherRevenue();
        }
    }
}
