package app.ads.dispatch;

import app.imageloader.ImageLoader2;
import app.layout.model.CustomLayoutConfig;

/**
 * The ad that an ad check selected for a request: where it goes and what it was asked with, its
 * creative's layout, the loaded value it holds, and the image loader and background of its view.
 */
public final class AdSelectedEvent extends model.AdSpec {
    /** The request the ad answers: its placement and its parameters. */
    public static final class Source {
        public final Object placement;
        public final Object params;

        public Source(Object placement, Object params) {
            this.placement = placement;
            this.params = params;
        }
    }

    /** The creative's custom layout, or null when it has none. */
    public static final class Creative {
        public final CustomLayoutConfig layout;

        public Creative(CustomLayoutConfig layout) {
            this.layout = layout;
        }
    }

    /** The value that the selected ad was loaded as. */
    public static final class Holder {
        public final Object value;

        public Holder(Object value) {
            this.value = value;
        }
    }

    public final Source source;
    public final Creative creative;
    /** The same creative, under the name the native container reads. */
    public final Creative layoutHolder;
    public final Holder holder;
    public final ImageLoader2 builder;
    public final String backgroundKey;

    public AdSelectedEvent(Source source, Creative creative, Holder holder, ImageLoader2 builder, String backgroundKey) {
        this.source = source;
        this.creative = creative;
        this.layoutHolder = creative;
        this.holder = holder;
        this.builder = builder;
        this.backgroundKey = backgroundKey;
    }
}
