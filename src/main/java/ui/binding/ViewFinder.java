package ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Finds a view by id below a binding's root, as view binding does, with the id first.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    /**
     * Searches the root's children and their descendants, not the root itself; null when no view
     * has the id or the root is no ViewGroup.
     */
    public static View findChildView(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
