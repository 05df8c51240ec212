/*
 * Single-method contract that produces a Brush from a size and two configurations.
 */
package app.graphics.draw;

import app.units.BrushConfig;
import app.units.DrawConfig;

public interface BrushFactory {

    Brush createPainter(long size, BrushConfig brushConfig, DrawConfig drawConfig);
}
