// Stand-in for ExoPlayer 2's DASH BaseUrlExclusionList (com.google.android.exoplayer2) under the
// made-up member name that the app's merged comparator calls. Called members only.
package com.google.android.exoplayer2.source.dash;

import com.google.android.exoplayer2.source.dash.manifest.BaseUrl;

public final class BaseUrlExclusionList {
    private BaseUrlExclusionList() {}

    /** By priority (a lower value first), then by service location. */
    public static int byPriorityAndLocation(BaseUrl a, BaseUrl b) {
        int c = Integer.compare(a.priority, b.priority);
        return c != 0 ? c : a.serviceLocation.compareTo(b.serviceLocation);
    }
}
