// Stand-in for the Moloco SDK type of the same name (com.moloco.sdk.publisher): no network; a loaded ad is a plain
// placeholder (stubs/adstandin/PlaceholderAd). Called members only.
package com.moloco.sdk.publisher;

public final class MediationInfo {
    private final String name;

    public MediationInfo(String name) { this.name = name; }

    public String getName() { return name; }
}
