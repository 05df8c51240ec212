package app.mappings;

// Maps AdFormat ordinals to the branch numbers of a switch over AdFormat.
public abstract class AdFormatMappingsB {
    /**
     * Indexed by AdFormat ordinal; 0 means no branch for that constant.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        // A NoSuchFieldError is swallowed, so a missing constant leaves its slot at 0.
        int[] is = new int[AdFormat.values().length];
        try {
            is[AdFormat.COLD_SPLASH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[AdFormat.HOT_SPLASH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[AdFormat.TAB_INTER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[AdFormat.UNLOCK_INTER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
