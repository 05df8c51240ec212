/*
 * Singleton that holds three IntrinsicSpec constants, built from 13, 14 and 15 for start, middle
 * and end, and a FixedScale that always yields scale 1. ScaleProvider.Companion refers to its
 * INSTANCE.
 */
package app.ui.layout;

import app.ui.layout.IntrinsicSpec;

public final class Alignments {

    public static final Alignments INSTANCE = new Alignments();

    public static final IntrinsicSpec end = new IntrinsicSpec(15);

    public static final IntrinsicSpec middle = new IntrinsicSpec(14);

    public static final IntrinsicSpec start = new IntrinsicSpec(13);

    public static final FixedScale unitScale = new FixedScale();
}
