// Stand-in for the InMobi SDK type of the same name, which no registry here serves: no network, so a
// banner never fills. Called members only.
package com.inmobi.ads;

import android.content.Context;
import android.widget.FrameLayout;

import placement.BannerRequest;

/** An InMobi banner view. */
public class InMobiBanner extends FrameLayout {
    private BannerRequest request;

    public InMobiBanner(Context context) {
        super(context);
    }

    /** Starts loading the banner for the request. */
    public static void a(InMobiBanner banner, BannerRequest request) {
        banner.request = request;
    }

    public BannerRequest getRequest() {
        return request;
    }
}
