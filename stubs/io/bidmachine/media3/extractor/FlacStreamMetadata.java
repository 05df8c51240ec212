// Stand-in for the copy of media3 inside the BidMachine SDK (io.bidmachine.media3), which no registry here
// serves. Called members only.
package io.bidmachine.media3.extractor;

/** A FLAC stream's sample rate and sample count. */
public final class FlacStreamMetadata {
    public final int sampleRate;
    public final long totalSamples;

    public FlacStreamMetadata(int sampleRate, long totalSamples) {
        this.sampleRate = sampleRate;
        this.totalSamples = totalSamples;
    }

    /** The sample at {@code timeUs}, held within the stream. */
    public long getSampleNumber(long timeUs) {
        long sampleNumber = (timeUs * sampleRate) / 1000000L;
        return Math.max(0, Math.min(sampleNumber, totalSamples - 1));
    }
}
