// Stand-in for the BidMachine SDK's relocated copy of media3 (io.bidmachine.media3), which no registry
// serves; the app's merged classes name these types. Nothing is loaded. Called members only.
package io.bidmachine.media3.exoplayer.dash;

import io.bidmachine.media3.exoplayer.upstream.LoaderErrorThrower;
import java.io.IOException;

/** A DASH source: its manifest loader and the manifest's fatal error. */
public final class DashMediaSource {
    public LoaderErrorThrower loader = new LoaderErrorThrower() {
        @Override
        public void maybeThrowError() {
        }

        @Override
        public void maybeThrowError(int minRetryCount) {
        }
    };
    public IOException manifestFatalError;
}
