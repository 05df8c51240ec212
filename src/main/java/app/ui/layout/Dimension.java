/*
 * Abstract base that stores a BinaryFunction modifier. It also declares an Unspecified sentinel
 * equal to Integer.MIN_VALUE and a companion instance.
 */
package app.ui.layout;

import app.callbacks.Callbacks.BinaryFunction;

import org.jetbrains.annotations.NotNull;

public abstract class Dimension {

    public final BinaryFunction modifier;

    public static final int Unspecified = Integer.MIN_VALUE;

    public Dimension(BinaryFunction modifier) {

        this.modifier = modifier;
    }

    @NotNull
    public static final PainterFactoryBase Companion = new PainterFactoryBase();
}
