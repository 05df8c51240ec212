package app.mappings;

import adsources.AdSource;

// Maps AdSource and AdPlacement ordinals to the branch numbers of switches over those enums.
public abstract class AdNetworkFormatMappings {
    /**
     * Indexed by AdSource ordinal; branch numbers run from 1 to 4, and 0 means no branch.
     */
    public static final int[] $EnumSwitchMapping$0;
    /**
     * Indexed by AdPlacement ordinal, with the same 0 rule.
     */
    public static final int[] $EnumSwitchMapping$1;

    static {
        // The arrays are sized from the enums at runtime, so an added constant gets a slot holding
        // 0.
        int[] is = new int[AdSource.values().length];
        try {
            is[AdSource.TOPON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[AdSource.ADMOB.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[AdSource.PANGLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[AdSource.INHOUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
        // Each missing constant is skipped on its own, so the other entries are still filled.
        int[] is1 = new int[AdPlacement.values().length];
        try {
            is1[AdPlacement.COLD_SPLASH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[AdPlacement.HOT_SPLASH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is1[AdPlacement.TAB_INTER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is1[AdPlacement.UNLOCK_INTER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = is1;
    }
}
