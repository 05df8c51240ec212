/*
 * Protobuf parser whose parsePartialFrom creates a CloudDbHelper by passing the coded input stream
 * and the extension registry straight to its constructor, so any parse failure comes from that
 * constructor.
 */
package parser;

import com.ralrero.protobuf.AbstractParser;
import com.ralrero.protobuf.CodedInputStream;
import com.ralrero.protobuf.ExtensionRegistryLite;
import com.ralrero.protobuf.InvalidProtocolBufferException;

public final class RegionConfig extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream cis, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return new CloudDbHelper(cis, extensionRegistryLite);
    }
}
