// Stand-in for the BidMachine SDK's bundled media3 (io.bidmachine.media3) EbmlProcessor that the app's merged
// classes implement; only their unreached branches use it. Called members only.
package io.bidmachine.media3.extractor.mkv;

import io.bidmachine.media3.common.ParserException;
import io.bidmachine.media3.extractor.ExtractorInput;
import java.io.IOException;

/** Told about each EBML element that the reader finds in a Matroska file. */
public interface EbmlProcessor {
    int getElementType(int id);

    boolean isLevel1Element(int id);

    void startMasterElement(int id, long contentPosition, long contentSize) throws ParserException;

    void endMasterElement(int id) throws ParserException;

    void integerElement(int id, long value) throws ParserException;

    void floatElement(int id, double value) throws ParserException;

    void stringElement(int id, String value) throws ParserException;

    void binaryElement(int id, int contentSize, ExtractorInput input) throws IOException;
}
