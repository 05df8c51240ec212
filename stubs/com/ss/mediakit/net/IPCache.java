// Stand-in for a type of the TTVideoEngine media loader (com.ss.mediakit), which no registry here serves:
// nothing is loaded. Called members only.
package com.ss.mediakit.net;

/** The cache of resolved hosts. */
public class IPCache {
    /** The log line of a host's cached entry replaced by a new one. */
    public static String replaceLogLine(String host, AVMDLDNSInfo cached, AVMDLDNSInfo fresh) {
        return "host " + host + ": cached " + cached + ", new " + fresh;
    }
}
