// Stand-in for a type of the TTVideoEngine media loader (com.ss.mediakit), which no registry here serves:
// nothing is loaded. Called members only.
package com.ss.mediakit.net;

/** Looks hosts up for the media loader. */
public class AVMDLDNSParser {
    /** The log line of a lookup of [host] by parser [parserType] for [listener]. */
    public static String parseLogLine(AVMDLDNSParserListener listener, String host, int parserType) {
        return "parse host " + host + " with parser " + parserType;
    }
}
