package views;

import android.view.View;

/** Looks up a required child of an inflated layout; null when the layout lacks it. */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static <T extends View> T findChildViewById(int id, View root) {
        return root.findViewById(id);
    }
}
