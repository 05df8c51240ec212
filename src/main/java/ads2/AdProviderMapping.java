/*
 * Builds a table sized to AdProvider's values in which only index 2 holds case 1. Every other
 * ordinal reads 0, so a switch sends it to its default.
 */
package ads2;

import waterfall.AdProvider;

// Ordinal lookup table for switches over AdProvider.
public abstract class AdProviderMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[AdProvider.values().length];
        try {
            mapping[2] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
