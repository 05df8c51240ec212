// Stand-in for the IAB Open Measurement SDK as bundled by Appodeal (not served): the measurement
// partner.
package com.iab.omid.library.appodeal.adsession;

public final class Partner {
    public final String name;
    public final String version;

    private Partner(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public static Partner createPartner(String name, String version) {
        return new Partner(name, version);
    }
}
