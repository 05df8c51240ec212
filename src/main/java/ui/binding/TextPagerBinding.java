/*
 * Holds typed references to a RelativeLayout root, eight text views and a ViewPager2. There is no
 * inflate or bind method, so every view comes from the caller.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

public final class TextPagerBinding implements ViewBinding {
    public final RelativeLayout rootLayout;

    public final TextView textOne;

    public final TextView textTwo;

    public final TextView textThree;

    public final TextView textFour;

    public final TextView textFive;

    public final TextView textSix;

    public final TextView textSeven;

    public final TextView textEight;

    public final ViewPager2 pager;

    /**
     * The eight TextViews come in the same order as their fields, with the pager last. Because
     * they share one type, a swapped pair compiles, so match positions exactly.
     */
    public TextPagerBinding(RelativeLayout rootView, TextView textOne,
            TextView textTwo, TextView textThree, TextView textFour,
            TextView textFive, TextView textSix, TextView textSeven,
            TextView textEight, ViewPager2 pager) {
        this.rootLayout = rootView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.pager = pager;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
