/*
 * Maps each ViewAdObject.MeasureMode ordinal to a case number, Direct to 1 and Wrap to 2, with any
 * other ordinal left at 0; a NoSuchFieldError for an absent constant is ignored.
 */
package io.bidmachine;

public abstract class MeasureModeSwitchMap {
    public static final int[] $SwitchMap$io$bidmachine$ViewAdObject$MeasureMode = new int[ViewAdObject.MeasureMode.values().length];

    static {
        try {
            $SwitchMap$io$bidmachine$ViewAdObject$MeasureMode[ViewAdObject.MeasureMode.Direct.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$bidmachine$ViewAdObject$MeasureMode[ViewAdObject.MeasureMode.Wrap.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
