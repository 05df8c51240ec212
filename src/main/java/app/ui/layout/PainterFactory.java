/*
 * Modifier element that builds an AdLayoutHolder from a density, a PainterSource and a sampling
 * mode.
 */
package app.ui.layout;

import app.collections.DensityDelegate;

import app.modifier.ModifierElement;

import ads2.AdLayoutHolder;

public interface PainterFactory extends ModifierElement {
    AdLayoutHolder createPainter(DensityDelegate density, PainterSource painterSource, long samplingMode);
}
