/*
 * Holds typed references to twenty-three child views under a RelativeLayout root. They include a
 * SmartRefreshLayout from the SmartRefresh library, two RecyclerViews, five images, eight text
 * views, six LinearLayout bars and panels and one RelativeLayout content area. There is no inflate
 * or bind method, so the views are found elsewhere and handed to the constructor. Each final field
 * holds exactly what was passed.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class RefreshListBinding implements ViewBinding {
    public final RelativeLayout rootLayout;

    public final LinearLayout actionBar;

    public final LinearLayout bottomBar;

    public final RelativeLayout contentLayout;

    public final LinearLayout extraLayout;

    public final LinearLayout footerLayout;

    public final ImageView imageBottom;

    public final ImageView imageExtra;

    public final ImageView imageLeft;

    public final ImageView imageRight;

    public final ImageView imageTop;

    public final RecyclerView firstList;

    public final SmartRefreshLayout refreshLayout;

    public final RecyclerView secondList;

    public final LinearLayout sideLayout;

    public final TextView textEighth;

    public final TextView textFifth;

    public final TextView textFirst;

    public final TextView textFourth;

    public final TextView textSecond;

    public final TextView textSeventh;

    public final TextView textSixth;

    public final TextView textThird;

    public final LinearLayout topBar;

    /**
     * The parameters are not in declaration order, because images, lists and texts are
     * interleaved. For example, imageBottom comes right after actionBar, and imageTop is second to
     * last. With eight TextViews and five ImageViews, a swapped pair still compiles, so follow
     * this signature rather than the field list.
     */
    public RefreshListBinding(RelativeLayout rootView, LinearLayout actionBar, ImageView imageBottom,
            RelativeLayout contentLayout, RecyclerView firstList, ImageView imageExtra,
            LinearLayout bottomBar, TextView textFirst, TextView textSecond, TextView textThird,
            TextView textFourth, LinearLayout extraLayout, TextView textFifth, ImageView imageLeft,
            LinearLayout footerLayout, TextView textSixth, RecyclerView secondList,
            ImageView imageRight, LinearLayout sideLayout, TextView textSeventh,
            SmartRefreshLayout refreshLayout, TextView textEighth, ImageView imageTop,
            LinearLayout topBar) {
        this.rootLayout = rootView;
        this.actionBar = actionBar;
        this.imageBottom = imageBottom;
        this.contentLayout = contentLayout;
        this.firstList = firstList;
        this.imageExtra = imageExtra;
        this.bottomBar = bottomBar;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.extraLayout = extraLayout;
        this.textFifth = textFifth;
        this.imageLeft = imageLeft;
        this.footerLayout = footerLayout;
        this.textSixth = textSixth;
        this.secondList = secondList;
        this.imageRight = imageRight;
        this.sideLayout = sideLayout;
        this.textSeventh = textSeventh;
        this.refreshLayout = refreshLayout;
        this.textEighth = textEighth;
        this.imageTop = imageTop;
        this.topBar = topBar;
    }

    /**
     * Returns the same RelativeLayout passed as rootView, typed as View for the ViewBinding
     * override.
     */
    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
