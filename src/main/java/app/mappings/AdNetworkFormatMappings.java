package app.mappings;

import adsource.AdNetworkType;

// Maps AdNetworkType and AdFormat ordinals to the branch numbers of switches over those enums.
public abstract class AdNetworkFormatMappings {
    /**
     * Indexed by AdNetworkType ordinal; branch numbers run from 1 to 4, and 0 means no branch.
     */
    public static final int[] $EnumSwitchMapping$0;
    /**
     * Indexed by AdFormat ordinal, with the same 0 rule.
     */
    public static final int[] $EnumSwitchMapping$1;

    static {
        // The arrays are sized from the enums at runtime, so an added constant gets a slot holding
        // 0.
        int[] is = new int[AdNetworkType.values().length];
        try {
            is[AdNetworkType.TOPON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[AdNetworkType.ADMOB.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[AdNetworkType.PANGLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[AdNetworkType.INHOUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
        // Each missing constant is skipped on its own, so the other entries are still filled.
        int[] is1 = new int[AdFormat.values().length];
        try {
            is1[AdFormat.COLD_SPLASH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[AdFormat.HOT_SPLASH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is1[AdFormat.TAB_INTER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is1[AdFormat.UNLOCK_INTER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = is1;
    }
}
