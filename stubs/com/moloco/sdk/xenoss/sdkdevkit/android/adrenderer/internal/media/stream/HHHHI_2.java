// Stand-in for an internal type of the Moloco SDK under the made-up name that the app's merged classes
// import: no network, nothing is rendered. Called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream;

import java.io.File;

/** A media file being streamed in, with its progress. */
public class HHHHI_2 {
    public final File file;
    public final IHHI_2 progress;

    public HHHHI_2(File file, IHHI_2 progress) {
        this.file = file;
        this.progress = progress;
    }
}
