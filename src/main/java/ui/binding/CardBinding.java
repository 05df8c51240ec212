package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.binding.AdDelayedTask;

public final class CardBinding implements AdDelayedTask {
    public final RelativeLayout rootLayout;

    public final CardView cardView;

    public final FrameLayout frameLayout;

    public final ImageView imageView;

    public final TextView textView;

    /**
     * CardView extends FrameLayout, so a CardView given for frameLayout compiles. The other types
     * differ, so most wrong orders fail to compile.
     */
    public CardBinding(RelativeLayout rootView, ImageView imageView,
            CardView cardView, FrameLayout frameLayout,
            TextView textView) {
        this.rootLayout = rootView;
        this.imageView = imageView;
        this.cardView = cardView;
        this.frameLayout = frameLayout;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
