// Stand-in for a type of the TTVideoEngine media loader (com.ss.mediakit), which no registry here serves:
// nothing is loaded. Called members only.
package com.ss.mediakit.net;

/** A host's resolved addresses, until [expiredTime] (ms since the epoch). */
public class AVMDLDNSInfo {
    public final String host;
    public final String ipList;
    public final long expiredTime;

    public AVMDLDNSInfo(String host, String ipList, long expiredTime) {
        this.host = host;
        this.ipList = ipList;
        this.expiredTime = expiredTime;
    }

    @Override
    public String toString() {
        return host + " -> " + ipList + " until " + expiredTime;
    }
}
