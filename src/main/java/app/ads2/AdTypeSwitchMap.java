package app.ads2;

import app.ads.AdType;

public abstract class AdTypeSwitchMap {

    /**
     * Maps each AdType ordinal to 1, 2 or 3. Types not listed keep 0.
     */
    public static final int[] $SwitchMap$app$ads$AdType = new int[AdType.values().length];

    static {
        // Each entry is guarded separately, so a missing constant leaves only its own slot at 0.
        try {
            $SwitchMap$app$ads$AdType[AdType.BANNER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$ads$AdType[AdType.INTERSTITIAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$ads$AdType[AdType.REWARDED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }

}
