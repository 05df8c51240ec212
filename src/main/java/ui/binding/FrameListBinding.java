/*
 * Holds typed references to fourteen child views under a LinearLayout root: two frames, eight
 * layout rows (two of them RelativeLayouts), three text views and a RecyclerView. There is no
 * inflate or bind method, so whoever creates the binding looks up each view and passes it in. Each
 * final field keeps what it was given.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class FrameListBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public final FrameLayout frameBottom;

    public final LinearLayout layoutFive;

    public final LinearLayout layoutFour;

    public final LinearLayout layoutOne;

    public final RelativeLayout layoutSeven;

    public final LinearLayout layoutSix;

    public final RelativeLayout layoutTwo;

    public final LinearLayout layoutThree;

    public final LinearLayout layoutEight;

    public final RecyclerView recyclerList;

    public final TextView textOne;

    public final TextView textTwo;

    public final TextView textThree;

    public final FrameLayout frameTop;

    /**
     * Parameters come in a different order from the field declarations, with texts and rows
     * interleaved. Callers must follow this signature, not the field list. Several neighbouring
     * parameters share a type, so a swapped pair still compiles and silently binds the wrong view.
     */
    public FrameListBinding(LinearLayout rootView, FrameLayout frameTop,
            FrameLayout frameBottom, LinearLayout layoutOne, RelativeLayout layoutTwo,
            LinearLayout layoutThree, LinearLayout layoutFour, LinearLayout layoutFive,
            TextView textOne, LinearLayout layoutSix, TextView textTwo,
            RelativeLayout layoutSeven, TextView textThree, LinearLayout layoutEight,
            RecyclerView recyclerList) {
        this.rootLayout = rootView;
        this.frameTop = frameTop;
        this.frameBottom = frameBottom;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.layoutFour = layoutFour;
        this.layoutFive = layoutFive;
        this.textOne = textOne;
        this.layoutSix = layoutSix;
        this.textTwo = textTwo;
        this.layoutSeven = layoutSeven;
        this.textThree = textThree;
        this.layoutEight = layoutEight;
        this.recyclerList = recyclerList;
    }

    @Override
    public final View getRoot() {
        // Returns the LinearLayout passed as rootView.
        return this.rootLayout;
    }
}
