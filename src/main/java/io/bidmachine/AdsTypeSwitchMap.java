/*
 * Holds a lookup table that turns each AdsType ordinal into a fixed switch case number, 1 for
 * Banner through 4 for Native.
 */
package io.bidmachine;

/**
 * Maps AdsType constants to switch case indices.
 * */
public abstract class AdsTypeSwitchMap {

    public static final int[] $SwitchMap$io$bidmachine$AdsType = new int[AdsType.values().length];

    static {
        try {
            // If a constant is absent at runtime, NoSuchFieldError is caught and its slot, like
            // any unlisted one, stays 0.
            $SwitchMap$io$bidmachine$AdsType[AdsType.Banner.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$bidmachine$AdsType[AdsType.Interstitial.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$bidmachine$AdsType[AdsType.Rewarded.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$bidmachine$AdsType[AdsType.Native.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }

}
