// Stand-in for the BidMachine SDK's bundled media3 (io.bidmachine.media3) MatroskaExtractor that the app's merged
// classes hand EBML elements to; only their unreached branches use it. Nothing is played. Called members only.
package io.bidmachine.media3.extractor.mkv;

import io.bidmachine.media3.common.ParserException;
import io.bidmachine.media3.extractor.ExtractorInput;
import java.io.IOException;

/** Reads a Matroska file's elements; this stand-in knows no element, so each is skipped. */
public class MatroskaExtractor {
    /** EbmlProcessor's type of an element it does not know. */
    public static final int ELEMENT_TYPE_UNKNOWN = 0;

    public int depth;

    public int getElementType(int id) {
        return ELEMENT_TYPE_UNKNOWN;
    }

    public boolean isLevel1Element(int id) {
        return false;
    }

    public void startMasterElement(int id, long contentPosition, long contentSize) throws ParserException {
        depth++;
    }

    public void endMasterElement(int id) throws ParserException {
        if (depth == 0) {
            throw new ParserException("Unexpected end of element " + id);
        }
        depth--;
    }

    public void integerElement(int id, long value) throws ParserException {
    }

    public void floatElement(int id, double value) throws ParserException {
    }

    public void stringElement(int id, String value) throws ParserException {
    }

    public void binaryElement(int id, int contentSize, ExtractorInput input) throws IOException {
    }
}
