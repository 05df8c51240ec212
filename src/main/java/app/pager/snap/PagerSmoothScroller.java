/*
 * Smooth scroller whose timing comes from its PagerGridLayoutManager: millisecondPreInch sets the
 * speed per pixel and maxScrollOnFlingDuration caps each scroll's duration. PagerSnapHelper builds
 * it from the attached RecyclerView's context, and onTargetFound adjusts the action only for a
 * PagerGridLayoutManager target.
 */
package app.pager.snap;

import android.graphics.PointF;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.shencoder.pagergridlayoutmanager.PagerGridLayoutManager;

public final class PagerSmoothScroller extends LinearSmoothScroller {
    public final PagerGridLayoutManager layoutManager;

    public PagerSmoothScroller(RecyclerView recyclerView, PagerGridLayoutManager layoutManager) {
        super(recyclerView.getContext());
        this.layoutManager = layoutManager;
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        this.layoutManager.getClass();
        // Gives milliseconds per pixel; for example 100 ms per inch on a 320 dpi screen yields 100
        // / 320 = 0.3125 ms per pixel.
        return this.layoutManager.millisecondPreInch / ((float) displayMetrics.densityDpi);
    }

    @Override
    public final int calculateTimeForScrolling(int i) {
        this.layoutManager.getClass();
        // Clamps the base duration to the cap: a base of 900 ms with a 500 ms cap returns 500,
        // while a base of 200 ms returns 200 unchanged.
        return Math.min(this.layoutManager.maxScrollOnFlingDuration, super.calculateTimeForScrolling(i));
    }

    @Override
    public final void onTargetFound(View view, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
        RecyclerView.LayoutManager currentLayoutManager = getLayoutManager();
        // Only a PagerGridLayoutManager target with a non-null scroll vector reaches the action;
        // any other manager, or a null vector, leaves the action untouched.
        if (currentLayoutManager instanceof PagerGridLayoutManager) {
            PagerGridLayoutManager pagerGridLayoutManager = (PagerGridLayoutManager) currentLayoutManager;
            PointF computeScrollVectorForPosition = computeScrollVectorForPosition(pagerGridLayoutManager.getPosition(view));
            if (computeScrollVectorForPosition != null) {
                if ((computeScrollVectorForPosition.x > 0.0f) || computeScrollVectorForPosition.y > 0.0f) {
                    ;
                }
                currentLayoutManager.getDecoratedBoundsWithMargins(view, new Rect());
                if (pagerGridLayoutManager.canScrollHorizontally()) {
                    throw null;
                }
                if (pagerGridLayoutManager.canScrollVertically()) {
                    throw null;
                }
                int calculateTimeForDeceleration = calculateTimeForDeceleration(Math.max(Math.abs(0), Math.abs(0)));
                // A non-positive deceleration time skips the update, so the action keeps the
                // values it already had.
                if (calculateTimeForDeceleration > 0) {
                    action.update(0, 0, calculateTimeForDeceleration, this.mDecelerateInterpolator);
                }
            }
        }
    }
}
