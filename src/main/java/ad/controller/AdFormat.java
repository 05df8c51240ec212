/*
 * Enumerates ad formats, each with a fixed int value from 1 to 8, several marked deprecated.
 */
package ad.controller;

public enum AdFormat {
    @Deprecated
    INTERSTITIAL_LANDSCAPE(1),

    @Deprecated
    INTERSTITIAL_PORTRAIT(2),

    IN_FEED(3),

    @Deprecated
     BOUNCE(4),

    W320_H180(5),

    @Deprecated
    W300_H250(6),

    CUSTOM_LAYOUT(7),

    VIDEO_REWARD(8);

    public final int value;

    AdFormat(int value) {
        this.value = value;
    }

   
}
