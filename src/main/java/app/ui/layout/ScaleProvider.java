/*
 * Computes a packed scale from a source and a destination size; its Companion exposes Alignments.
 */
package app.ui.layout;

import org.jetbrains.annotations.NotNull;

public interface ScaleProvider {

    long computeScale(long src, long dst);

    @NotNull
    Alignments Companion = Alignments.INSTANCE;
}
