// Stand-in for a type of the BidMachine SDK (io.bidmachine) under the name that the app's merged classes
// import, which no registry here serves: no network. Called members only.
package io.bidmachine.protobuf;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/** The SDK's init response, kept as the protobuf bytes it was read from. */
public final class InitResponse {
    private final byte[] bytes;

    private InitResponse(byte[] bytes) {
        this.bytes = bytes;
    }

    /** Reads a response; bytes that are not a well-formed protobuf message are refused. */
    public static InitResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        if (data == null) {
            throw new InvalidProtocolBufferException("No data");
        }
        CodedInputStream input = CodedInputStream.newInstance(data);
        try {
            int tag;
            while ((tag = input.readTag()) != 0) {
                if (!input.skipField(tag)) {
                    break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            throw e;
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e);
        }
        return new InitResponse(data.clone());
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }
}
