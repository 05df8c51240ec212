package app.mappings;

// Maps AdPlacement ordinals to the branch numbers of a switch over AdPlacement.
public abstract class AdFormatMappingsA {
    /**
     * Indexed by AdPlacement ordinal; a slot left at 0 means that constant has no branch.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized from the runtime enum, and a missing constant is skipped, so class initialisation
        // still succeeds.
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
