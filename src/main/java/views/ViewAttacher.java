package views;

import android.view.ViewGroup;

/**
 * Adds views to its container.
 */
public final class ViewAttacher {
    public final ViewGroup container;

    public ViewAttacher(ViewGroup container) {
        this.container = container;
    }
}
