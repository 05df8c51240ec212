// Stand-in for the BidMachine SDK's relocated copy of media3 (io.bidmachine.media3), which no registry
// serves; the app's merged classes name these types. Called members only.
package io.bidmachine.media3.extractor.metadata.id3;

/** The ID3 decoder: which frames it decodes. */
public final class Id3Decoder {
    /** Whether a frame of the given ID3 version and four id bytes is decoded. */
    public interface FramePredicate {
        boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
    }

    /** The decoder's default predicate: every frame. */
    public static boolean acceptAllFrames(int majorVersion, int id0, int id1, int id2, int id3) {
        return true;
    }
}
