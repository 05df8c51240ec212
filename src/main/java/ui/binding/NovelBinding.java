package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.syvanix.view.NovelScorllVp;

import app.binding.AdDelayedTask;

public final class NovelBinding implements AdDelayedTask {
    public final RelativeLayout rootLayout;

    public final FrameLayout frameLayout;

    public final NovelScorllVp novelView;

    public final RelativeLayout relativeLayout;

    public final TextView textFive;

    public final TextView textFour;

    public final TextView textOne;

    public final TextView textThree;

    public final TextView textTwo;

    /**
     * novelView sits between textOne and textTwo. The five TextViews and the two RelativeLayouts
     * are matched only by position, so swapping two of a kind compiles.
     */
    public NovelBinding(RelativeLayout rootView, FrameLayout frameLayout,
            RelativeLayout relativeLayout, TextView textOne,
            NovelScorllVp novelView, TextView textTwo,
            TextView textThree, TextView textFour,
            TextView textFive) {
        this.rootLayout = rootView;
        this.frameLayout = frameLayout;
        this.relativeLayout = relativeLayout;
        this.textOne = textOne;
        this.novelView = novelView;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
    }

    /**
     * Returns rootView, not the inner relativeLayout.
     */
    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
