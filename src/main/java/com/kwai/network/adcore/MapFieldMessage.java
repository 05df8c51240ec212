/*
 * Message with a single string-to-string map field, filled by reading tagged fields from a
 * CodedReader until the input ends or a field cannot be skipped.
 */
package com.kwai.network.adcore;

import java.util.Map;

public final class MapFieldMessage extends BaseMessage {
    public Map<String, String> headers;

    public MapFieldMessage() {
        reset();
    }

    /**
     * Sets the map back to null so that a reused instance starts with no entries; returns this so
     * it can be chained.
     */
    public MapFieldMessage reset() {
        this.headers = null;
        return this;
    }

    @Override // com.kwai.network.adcore.BaseMessage
    public BaseMessage mergeFrom(CodedReader codedReader) throws ParseException {
        ParserHolder.MapEntryParser mapEntryParser = ParserHolder.stringMapParser;
        while (true) {
            // A tag of 0 ends the loop. Tag 10 (field 1 with the length-delimited wire type, since
            // 1 << 3 | 2 = 10) carries one map entry. Any other tag is skipped, and if skipField
            // returns false, parsing stops.
            int j = codedReader.readTag();
            if (j != 0) {
                if (j != 10) {
                    if (!codedReader.skipField(j)) {
                        break;
                    }
                } else {
                    // headers starts as null, and the map returned by mergeEntry replaces it.
                    // Entries from repeated tag-10 fields are merged into the same map rather than
                    // starting a new one each time.
                    this.headers = MapFields.mergeEntry(codedReader, this.headers, mapEntryParser, 9, 9, null, 10, 18);
                }
            } else {
                break;
            }
        }
        return this;
    }
}
