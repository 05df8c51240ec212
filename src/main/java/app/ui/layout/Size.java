/*
 * Holds the unspecified-size sentinel, with NaN width and height packed into one long, and a
 * companion instance.
 */
package app.ui.layout;

import floats.FloatUtil;

import org.jetbrains.annotations.NotNull;

public abstract class Size {

    @NotNull
    public static final SizeCompanion Companion = new SizeCompanion();

    public static final long unspecified = FloatUtil.pack(Float.NaN, Float.NaN);

}
