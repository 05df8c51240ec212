/*
 * Builds a lookup table from AdFormat ordinals to small case numbers so that a switch on an
 * AdFormat can branch on a plain int: BANNER maps to 1, INTERSTITIAL to 2 and REWARDED to 3.
 */
package app.ads2;

import adtypes.AdFormat;

public abstract class AdTypeSwitchMap {

    /**
     * Maps each AdFormat ordinal to 1, 2 or 3. Types not listed keep 0.
     */
    public static final int[] $SwitchMap$app$ads$AdType = new int[AdFormat.values().length];

    static {
        // Each entry has its own try, so a NoSuchFieldError for one constant leaves only that slot
        // at 0 and still fills the others.
        try {
            $SwitchMap$app$ads$AdType[AdFormat.BANNER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$ads$AdType[AdFormat.INTERSTITIAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$ads$AdType[AdFormat.REWARDED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }

}
