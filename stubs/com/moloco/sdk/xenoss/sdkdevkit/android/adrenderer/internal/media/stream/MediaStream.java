// Stand-in for an internal type of the Moloco SDK that the app's merged classes
// import: no network, nothing is rendered. Called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream;

import java.io.File;

/** A media file being streamed in, with its progress. */
public class MediaStream {
    public final File file;
    public final DownloadProgress progress;

    public MediaStream(File file, DownloadProgress progress) {
        this.file = file;
        this.progress = progress;
    }
}
