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

    /** The response's extras: its private part. */
    public static final class Extras {
        public com.google.protobuf.Struct getPrivate() {
            return com.google.protobuf.Struct.getDefaultInstance();
        }
    }

    /** Whether the response carries an analytics section; this stand-in reads no fields, so none. */
    public boolean hasSdkAnalyticConfigV2() {
        return false;
    }

    public io.bidmachine.protobuf.sdk.Configuration getSdkAnalyticConfigV2() {
        return new io.bidmachine.protobuf.sdk.Configuration(
                java.util.Collections.emptyList(), java.util.Collections.emptyList(),
                new io.bidmachine.protobuf.sdk.Configuration.StringValue(""));
    }

    public Extras getExtras() {
        return new Extras();
    }
}
