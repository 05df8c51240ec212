// Stand-in for ExoPlayer 2's DASH BaseUrl (com.google.android.exoplayer2); only the app's merged
// comparator uses it. Called members only.
package com.google.android.exoplayer2.source.dash.manifest;

/** A DASH base url with its service location and priority. */
public final class BaseUrl {
    public final String url;
    public final String serviceLocation;
    public final int priority;

    public BaseUrl(String url, String serviceLocation, int priority) {
        this.url = url;
        this.serviceLocation = serviceLocation;
        this.priority = priority;
    }
}
