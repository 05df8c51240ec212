/*
 * Immutable holder for three integer sizes and a ContentLambda.
 */
package app.adrenderer.callbacks;

import app.callbacks.ContentLambda;

import org.jetbrains.annotations.NotNull;

public final class Slot {
    @NotNull
    public static final CompanionObject Companion = new CompanionObject();
    public final int width;
    public final int height;
    public final int depth;
    public final ContentLambda config;

    public Slot(int width, int height, int depth, ContentLambda config) {
        this.width = width;
        this.height = height;
        this.depth = depth;
        this.config = config;
    }
}
