// Stand-in for TTVideoEngine's (video player SDK) resolution enum, as the drama SDK and the app
// use it: lowest first, with the label that the player shows.
package com.ss.ttvideoengine;

public enum Resolution {
    Standard("360P"), High("480P"), H_High("540P"), SuperHigh("720P"), ExtremelyHigh("1080P");

    private final String label;

    Resolution(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
