// Stand-in for the BidMachine SDK's relocated copy of media3 (io.bidmachine.media3), which no registry
// serves; the app's merged classes name these types. Called members only.
package io.bidmachine.media3.extractor.mp3;

/** The MP3 extractor. */
public final class Mp3Extractor {
    private Mp3Extractor() {}

    /**
     * Its ID3 predicate: the seek frames it reads ("COMM" with an iTunes gapless comment, and the
     * "MLLT" seek table; version 2 ids have three characters).
     */
    public static boolean isCommentOrSeekTableFrame(int majorVersion, int id0, int id1, int id2, int id3) {
        return (id0 == 'C' && id1 == 'O' && id2 == 'M' && (id3 == 'M' || majorVersion == 2))
                || (id0 == 'M' && id1 == 'L' && id2 == 'L' && (id3 == 'T' || majorVersion == 2));
    }
}
