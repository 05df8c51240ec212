// Stand-in for the BidMachine SDK's relocated copy of media3 (io.bidmachine.media3), which no registry
// serves; the app's merged classes name these types. Called members only.
package io.bidmachine.media3.container;

import io.bidmachine.media3.common.util.ParsableByteArray;

/** Holds video SEI messages until they are handed on in presentation order. */
public final class ReorderingSeiMessageQueue {
    /** Takes each SEI message with its presentation time. */
    public interface SeiConsumer {
        void consume(long presentationTimeUs, ParsableByteArray seiBuffer);
    }
}
