package app.mappings;

// Maps AdFormat ordinals to the branch numbers of a switch over AdFormat.
public abstract class AdFormatMappingsA {
    /**
     * Indexed by AdFormat ordinal; a slot left at 0 means that constant has no branch.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized from the runtime enum, and a missing constant is skipped, so class initialisation
        // still succeeds.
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
