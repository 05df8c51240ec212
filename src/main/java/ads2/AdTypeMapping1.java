/*
 * Maps AdType ordinals to case numbers: INTERSTITIAL 1, REWARD 2, SPLASH 3, NATIVE 4, BANNER 5.
 * Any other constant reads 0.
 */
package ads2;

import app.quill.config.AdType;

// Ordinal lookup table for switches over AdType.
public abstract class AdTypeMapping1 {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[AdType.values().length];
        try {
            // Each entry has its own try, so a constant missing from AdType at run time leaves
            // only that slot at 0 instead of failing class setup.
            mapping[AdType.INTERSTITIAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AdType.REWARD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AdType.SPLASH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AdType.NATIVE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AdType.BANNER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
