// Stand-in for the BidMachine SDK's relocated copy of media3 (io.bidmachine.media3), which no registry
// serves; the app's merged classes name these types. Called members only.
package io.bidmachine.media3.common.util;

/** Bytes read from a position onwards. */
public final class ParsableByteArray {
    private byte[] data;
    private int position;

    public ParsableByteArray(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    public int getPosition() {
        return position;
    }

    public int bytesLeft() {
        return data.length - position;
    }
}
