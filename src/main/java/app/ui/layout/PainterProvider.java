/*
 * Builds an AdLayoutHolder from a density, a LayoutInput and a maximum size.
 */
package app.ui.layout;

import app.collections.DensityDelegate;

import app.measure.LayoutInput;

import ads2.AdLayoutHolder;

public interface PainterProvider {
    AdLayoutHolder createPainter(DensityDelegate density, LayoutInput painterProvider, long maxSize);
}
