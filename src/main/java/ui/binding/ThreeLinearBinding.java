package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ThreeLinearBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public final LinearLayout leftLayout;

    public final LinearLayout rightLayout;

    /**
     * All three arguments are LinearLayout, so only their position tells root, left and right
     * apart.
     */
    public ThreeLinearBinding(LinearLayout rootView, LinearLayout leftLayout,
            LinearLayout rightLayout) {
        this.rootLayout = rootView;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
