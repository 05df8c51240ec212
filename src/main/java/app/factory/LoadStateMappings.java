/*
 * Maps each LoadState ordinal to a switch case number: READY to 1, ERROR to 2, and every other
 * state to the array default 0.
 */
package app.factory;

import loading.LoadState;

// Switch table for LoadState values.
public abstract class LoadStateMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[LoadState.values().length];
        try {
            mapping[LoadState.READY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LoadState.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
