// Stand-in for a type of the TTVideoEngine media loader (com.ss.mediakit), which no registry here serves:
// nothing is loaded. Called members only.
package com.ss.mediakit.net;

/** Hears the results of host lookups. */
public interface AVMDLDNSParserListener {
    void onParsed(String host, String ipList, int parserType);
}
