/*
 * Maps each CreativeType ordinal to a small case number for switch statements: 1 for MOVIE, 2 for
 * IMAGE, and 0 for every other type.
 */
package adview.ui;

import ad.controller.CreativeType;

public abstract class ExperimentFlags {
    public static final int[] $SwitchMap$ad$controller$CreativeType = new int[CreativeType.values().length];

    static {
        // Each slot is filled in its own try block, so a NoSuchFieldError for one constant leaves
        // only that slot at 0.
        try {
            $SwitchMap$ad$controller$CreativeType[CreativeType.MOVIE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ad$controller$CreativeType[CreativeType.IMAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
