/*
 * Holds typed references to a ConstraintLayout root and three children: a nested ConstraintLayout,
 * a FrameLayout and a LinearLayout. There is no inflate or bind method, so the caller finds the
 * views and passes them to the constructor. getRoot returns the root given there.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintFrameBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final ConstraintLayout contentLayout;

    public final FrameLayout frameLayout;

    public final LinearLayout linearLayout;

    public ConstraintFrameBinding(ConstraintLayout rootView,
            ConstraintLayout contentLayout, FrameLayout frameLayout,
            LinearLayout linearLayout) {
        this.rootLayout = rootView;
        this.contentLayout = contentLayout;
        this.frameLayout = frameLayout;
        this.linearLayout = linearLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
