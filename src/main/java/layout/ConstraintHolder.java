/*
 * Exposes a ConstraintLayout and a FrameLayout through the ViewBinding interface. getRoot returns
 * the ConstraintLayout, and the frame is reached through its public field.
 */
package layout;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

// Binding holder with a ConstraintLayout root and a FrameLayout child.
public final class ConstraintHolder implements ViewBinding {

    public final ConstraintLayout layout;

    public final FrameLayout frame;

    public ConstraintHolder(ConstraintLayout layout, FrameLayout frame) {
        this.layout = layout;
        this.frame = frame;
    }

    @Override
    public final View getRoot() {
        return layout;
    }
}
