// Stand-in for the BidMachine SDK's relocated copy of media3 (io.bidmachine.media3), which no registry
// serves; the app's merged classes name these types. Nothing is extracted. Called members only.
package io.bidmachine.media3.extractor.mp4;

import io.bidmachine.media3.common.util.ParsableByteArray;

/** A fragmented MP4 extractor; the stand-in keeps the SEI messages handed to it. */
public final class FragmentedMp4Extractor {
    private final java.util.List<Long> seiTimesUs = new java.util.ArrayList<>();

    /** Its SEI consumer: the message at [presentationTimeUs] goes to the extractor's outputs. */
    public static void onSeiMessage(FragmentedMp4Extractor extractor, long presentationTimeUs, ParsableByteArray seiBuffer) {
        extractor.seiTimesUs.add(presentationTimeUs);
    }
}
