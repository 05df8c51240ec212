// Stand-in for the BidMachine SDK's relocated copy of media3 (io.bidmachine.media3), which no registry
// serves; the app's merged classes name these types. Called members only.
package io.bidmachine.media3.decoder;

/** A buffer that a decoder writes its output into; its owner takes it back when released. */
public abstract class DecoderOutputBuffer {
    /** The presentation time of the output, in microseconds. */
    public long timeUs;

    /** Empties the buffer for reuse. */
    public void clear() {
        timeUs = 0;
    }

    /** The decoder that owns a buffer and takes it back. */
    public interface Owner<S extends DecoderOutputBuffer> {
        void releaseOutputBuffer(S outputBuffer);
    }
}
