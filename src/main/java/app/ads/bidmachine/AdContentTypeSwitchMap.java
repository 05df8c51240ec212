/*
 * Fills a lookup table indexed by AdContentType ordinal: Static maps to 1, Video to 2, and any
 * other constant stays at 0.
 */
package app.ads.bidmachine;

import io.bidmachine.AdContentType;

// Maps AdContentType ordinals to the case indexes used by switch statements
public abstract class AdContentTypeSwitchMap {
    public static final int[] $SwitchMap$io$bidmachine$AdContentType = new int[AdContentType.values().length];

    static {
        // Each assignment has its own try, so a constant missing from the runtime enum leaves its
        // slot at 0 and does not stop class initialisation.
        try {
            $SwitchMap$io$bidmachine$AdContentType[AdContentType.Static.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$io$bidmachine$AdContentType[AdContentType.Video.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
