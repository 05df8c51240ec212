// Stand-in for an internal type of the Moloco SDK that the app's merged classes
// import: no network, nothing is rendered. Called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream;

/** How far a media download has got: bytes written of the total. */
public class DownloadProgress {
    public final long written;
    public final long total;

    public DownloadProgress(long written, long total) {
        this.written = written;
        this.total = total;
    }
}
