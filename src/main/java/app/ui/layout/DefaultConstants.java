/*
 * Shared defaults: a zero value taken from InterstitialAdLoader.INSTANCE and a packed constraints
 * long built from 0, 0 and 15, which Painter uses as its starting offset.
 */
package app.ui.layout;

import app.util.common.NovelReadHistory;

public abstract class DefaultConstants {

    public static final InterstitialAdLoader zero = InterstitialAdLoader.INSTANCE;

    public static final long defaultOffset = NovelReadHistory.createConstraints(0, 0, 15);
}
