/*
 * Layout params type for pager children that adds no fields or logic: each constructor passes its
 * arguments straight to RecyclerView.LayoutParams, covering creation from a width and height, from
 * XML attributes, or by copying existing ViewGroup, margin or RecyclerView params.
 */
package app.pager.snap;

import androidx.recyclerview.widget.RecyclerView;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;


public final class PagerLayoutParams extends RecyclerView.LayoutParams {
    public PagerLayoutParams(int width, int height) {
        super(width, height);
    }

    public PagerLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public PagerLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public PagerLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
    }

    public PagerLayoutParams(RecyclerView.LayoutParams source) {
        super(source);
    }
}
