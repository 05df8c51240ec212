package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LinearTextBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public final LinearLayout linearLayout;

    public final TextView textOne;

    public final TextView textThree;

    public final TextView textTwo;

    /**
     * rootView and linearLayout are both LinearLayout, and three TextViews follow. All of them are
     * matched by position only.
     */
    public LinearTextBinding(LinearLayout rootView, LinearLayout linearLayout,
            TextView textOne, TextView textTwo, TextView textThree) {
        this.rootLayout = rootView;
        this.linearLayout = linearLayout;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
