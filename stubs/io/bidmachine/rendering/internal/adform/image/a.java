// Stand-in for an internal type of the BidMachine rendering SDK (io.bidmachine.rendering) under the made-up
// name that the app's merged classes import; only their unreached branches use it. No ad is rendered.
// Called members only.
package io.bidmachine.rendering.internal.adform.image;

import android.widget.ImageView;

/** An image element of an ad. */
public class a {
    private final ImageView view;

    public a(ImageView view) {
        this.view = view;
    }

    /** The element's view. */
    public static ImageView a(a element) {
        return element.view;
    }
}
