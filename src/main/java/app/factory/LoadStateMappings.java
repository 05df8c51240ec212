package app.factory;

import app.ads.reward.AdShowState;

// Switch table for AdShowState values.
public abstract class LoadStateMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // There is one slot per ordinal. READY maps to 1, ERROR to 2, and every other state stays
        // 0.
        int[] mapping = new int[AdShowState.values().length];
        // If a constant is missing, its slot stays 0 instead of failing class initialization.
        try {
            mapping[AdShowState.READY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AdShowState.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
