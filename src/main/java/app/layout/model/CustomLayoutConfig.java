/*
 * Immutable top-level description of a custom layout: its width and height plus raw lists of
 * objects and clicks.
 */
package app.layout.model;

import java.util.ArrayList;

public final class CustomLayoutConfig {

    public final int width;
    public final int height;
    public final ArrayList objects;
    public final ArrayList clicks;

    public CustomLayoutConfig(
            int width,
            int height,
            ArrayList objects,
            ArrayList clicks
    ) {
        this.width = width;
        this.height = height;
        this.objects = objects;
        // The lists are stored by reference, so later changes by the caller show through these
        // final fields.
        this.clicks = clicks;
    }

    @Override
    public String toString() {
        return "CustomLayoutConfig{" +
                "width=" + width +
                ", height=" + height +
                ", objects=" + objects +
                ", clicks=" + clicks +
                '}';
    }
}
