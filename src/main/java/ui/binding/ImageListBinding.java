/*
 * Holds typed references to a RelativeLayout root and five children: a LinearLayout, two images, a
 * RecyclerView and a text view. There is no inflate or bind method, so the caller supplies each
 * view to the constructor.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ImageListBinding implements ViewBinding {
    public final RelativeLayout rootLayout;

    public final LinearLayout contentLayout;

    public final ImageView imageFirst;

    public final RecyclerView listView;

    public final TextView textView;

    public final ImageView imageSecond;

    /**
     * imageFirst and imageSecond are both ImageView, so swapping them compiles. Pass them in the
     * order of this signature.
     */
    public ImageListBinding(RelativeLayout rootView, LinearLayout contentLayout,
            ImageView imageFirst, RecyclerView listView,
            TextView textView, ImageView imageSecond) {
        this.rootLayout = rootView;
        this.contentLayout = contentLayout;
        this.imageFirst = imageFirst;
        this.listView = listView;
        this.textView = textView;
        this.imageSecond = imageSecond;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
