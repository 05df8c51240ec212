/*
 * Immutable placement record for one layout element: an ImageResource with x, y, width, height,
 * margin and layer, plus an AnalyticsTracker kept in style. Without a toString override, printing
 * it gives Object's default form, unlike the other layout models.
 */
package app.layout.model;

import app.mp4.extractor.AnalyticsTracker;

import ad.sdk.resource.ImageResource;

public final class ObjectLayout {

    public final ImageResource image;
    public final int x;
    public final int y;
    public final int width;
    public final int height;
    public final int margin;
    public final AnalyticsTracker style;
    public final int layer;

    public ObjectLayout(
            ImageResource image,
            int x,
            int y,
            int width,
            int height,
            int margin,
            AnalyticsTracker style,
            int layer
    ) {
        this.image = image;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.margin = margin;
        this.style = style;
        this.layer = layer;
    }
}
