/*
 * Holds typed references to fifteen child views under a RelativeLayout root. They are a
 * NestedScrollView with its content and scroll bar layouts, two RecyclerViews, an icon image and
 * nine text views. There is no inflate or bind method, so construction takes every view from the
 * caller, and getRoot returns the root.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class NestedScrollBinding implements ViewBinding {
    public final RelativeLayout rootLayout;

    public final TextView captionText;

    public final LinearLayout contentLayout;

    public final TextView countText;

    public final TextView detailText;

    public final TextView footerText;

    public final ImageView iconImage;

    public final RecyclerView listFirst;

    public final RecyclerView listSecond;

    public final LinearLayout scrollBarLayout;

    public final NestedScrollView scrollView;

    public final TextView priceText;

    public final TextView statusText;

    public final TextView subtitleText;

    public final TextView timeText;

    public final TextView titleText;

    /**
     * The order here differs from the field list. iconImage is declared early but is passed second
     * to last, between timeText and titleText. With nine TextView parameters and two
     * RecyclerViews, a swapped argument still compiles, so callers must follow this signature
     * exactly.
     */
    public NestedScrollBinding(RelativeLayout rootView, LinearLayout contentLayout,
            TextView captionText, TextView countText, TextView detailText, TextView footerText,
            RecyclerView listFirst, RecyclerView listSecond, LinearLayout scrollBarLayout,
            NestedScrollView scrollView, TextView priceText, TextView statusText,
            TextView subtitleText, TextView timeText, ImageView iconImage, TextView titleText) {
        this.rootLayout = rootView;
        this.contentLayout = contentLayout;
        this.captionText = captionText;
        this.countText = countText;
        this.detailText = detailText;
        this.footerText = footerText;
        this.listFirst = listFirst;
        this.listSecond = listSecond;
        this.scrollBarLayout = scrollBarLayout;
        this.scrollView = scrollView;
        this.priceText = priceText;
        this.statusText = statusText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
