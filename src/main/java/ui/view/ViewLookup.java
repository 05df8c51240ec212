package ui.view;

import android.view.View;

import ui.binding.ViewFinder;

/**
 * Finds a view by id below a binding's root, with the id first (see ViewFinder).
 */
public final class ViewLookup {
    private ViewLookup() {
    }

    public static View findChildViewById(int id, View rootView) {
        return ViewFinder.findChildView(id, rootView);
    }
}
