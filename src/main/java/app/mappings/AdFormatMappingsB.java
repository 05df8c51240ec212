package app.mappings;

// Maps AdPlacement ordinals to the branch numbers of a switch over AdPlacement.
public abstract class AdFormatMappingsB {
    /**
     * Indexed by AdPlacement ordinal; 0 means no branch for that constant.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        // A NoSuchFieldError is swallowed, so a missing constant leaves its slot at 0.
        int[] is = new int[AdPlacement.values().length];
        try {
            is[AdPlacement.COLD_SPLASH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[AdPlacement.HOT_SPLASH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[AdPlacement.TAB_INTER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[AdPlacement.UNLOCK_INTER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
