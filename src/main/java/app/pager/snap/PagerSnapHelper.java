/*
 * Snap helper for PagerGridLayoutManager that works in whole pages. findSnapView picks, among the
 * visible children, the view that starts a page; calculateDistanceToFinalSnap measures how far
 * that view sits from the content edge and updates the manager's currentPage once it is aligned.
 * createScroller returns a PagerSmoothScroller, but only after attachToRecyclerView has stored the
 * RecyclerView. The candidates list is scratch space reused by findSnapView.
 */
package app.pager.snap;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.SnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.shencoder.pagergridlayoutmanager.PagerGridLayoutManager;

import java.util.ArrayList;

public final class PagerSnapHelper extends SnapHelper {
    /**
     * Scratch list for findSnapView, emptied both before and after each call so it never keeps
     * View references between calls.
     */
    public final ArrayList candidates = new ArrayList(2);
    /**
     * Set in attachToRecyclerView; createScroller returns null while this is still null.
     */
    public RecyclerView recyclerView;

    /**
     * Finds the midpoint of the content area along the scroll axis as start padding plus half the
     * padded length, truncated by integer division. For example, a horizontal width of 1080 with
     * paddingStart 20 and paddingEnd 40 gives 20 + (1060 - 40) / 2 = 530.
     */
    public static int calculateCenterOffset(RecyclerView.LayoutManager layoutManager) {
        int paddingStart = layoutManager.canScrollHorizontally() ? layoutManager.getPaddingStart() : layoutManager.getPaddingTop();
        int paddingEnd = layoutManager.canScrollHorizontally() ? layoutManager.getWidth() - layoutManager.getPaddingStart() : layoutManager.getHeight() - layoutManager.getPaddingTop();
        int paddingEnd2 = layoutManager.canScrollHorizontally() ? layoutManager.getPaddingEnd() : layoutManager.getPaddingBottom();
        return paddingStart + ((paddingEnd - paddingEnd2) / 2);
    }

    @Override
    public final void attachToRecyclerView(RecyclerView recyclerView) {
        super.attachToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public final int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View view) {
        // Index 0 holds the x distance and index 1 the y distance; a layout manager that is not a
        // PagerGridLayoutManager gets {0, 0}.
        int[] distances = new int[2];
        int position = layoutManager.getPosition(view);
        if (layoutManager instanceof PagerGridLayoutManager) {
            PagerGridLayoutManager pagerGridLayoutManager = (PagerGridLayoutManager) layoutManager;
            int calculateCenterOffset = calculateCenterOffset(pagerGridLayoutManager);
            // The cast assumes each child carries RecyclerView.LayoutParams; any other type throws
            // ClassCastException.
            ViewGroup.MarginLayoutParams marginLayoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            // Gives the view's leading edge on the scroll axis minus its margin, so it compares
            // directly with the center offset.
            int decoratedLeft = pagerGridLayoutManager.canScrollHorizontally() ? pagerGridLayoutManager.getDecoratedLeft(view) - marginLayoutParams.leftMargin : pagerGridLayoutManager.getDecoratedTop(view) - marginLayoutParams.topMargin;
            Rect rect = new Rect();
            layoutManager.getDecoratedBoundsWithMargins(view, rect);
            int dx;
            int dy;
            if (decoratedLeft <= calculateCenterOffset) {
                if (pagerGridLayoutManager.canScrollHorizontally()) {
                    throw null;
                }
                if (pagerGridLayoutManager.canScrollVertically()) {
                    throw null;
                }
                dx = 0;
                dy = 0;
            } else {
                // When the leading edge lies past the center, the distance is the negated gap from
                // the content end (size minus end padding) to the view's start. For example, width
                // 1080, paddingRight 0 and rect.left 700 give dx = -380. The axis that cannot
                // scroll stays 0.
                dx = -(pagerGridLayoutManager.canScrollHorizontally() ? (pagerGridLayoutManager.canScrollHorizontally() ? pagerGridLayoutManager.getWidth() - pagerGridLayoutManager.getPaddingRight() : pagerGridLayoutManager.getHeight() - pagerGridLayoutManager.getPaddingBottom()) - rect.left : 0);
                dy = -(pagerGridLayoutManager.canScrollVertically() ? (pagerGridLayoutManager.canScrollHorizontally() ? pagerGridLayoutManager.getWidth() - pagerGridLayoutManager.getPaddingRight() : pagerGridLayoutManager.getHeight() - pagerGridLayoutManager.getPaddingBottom()) - rect.top : 0);
            }
            distances[0] = dx;
            distances[1] = dy;
            // A zero distance means the view is already aligned, so currentPage becomes position /
            // pageSize: position 17 with pageSize 8 gives page 2. A pageSize of 0 throws
            // ArithmeticException.
            if (dx == 0 && dy == 0) {
                int page = position / pagerGridLayoutManager.pageSize;
                if (pagerGridLayoutManager.currentPage != page) {
                    pagerGridLayoutManager.currentPage = page;
                }
            }
        }
        return distances;
    }

    @Override
    public final RecyclerView.SmoothScroller createScroller(RecyclerView.LayoutManager layoutManager) {
        RecyclerView recyclerView;
        // Returns null when the manager is not a PagerGridLayoutManager or no RecyclerView has
        // been attached yet.
        if (!(layoutManager instanceof PagerGridLayoutManager) || (recyclerView = this.recyclerView) == null) {
            return null;
        }
        return new PagerSmoothScroller(recyclerView, (PagerGridLayoutManager) layoutManager);
    }

    @Override
    public final View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return null;
        }
        PagerGridLayoutManager pagerGridLayoutManager = (PagerGridLayoutManager) layoutManager;
        // The list is cleared first, so candidates from an earlier call never leak into this one.
        ArrayList arrayList = this.candidates;
        if (!arrayList.isEmpty()) {
            arrayList.clear();
        }
        // Only children whose adapter position is a multiple of pageSize become candidates.
        int childCount = pagerGridLayoutManager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = pagerGridLayoutManager.getChildAt(i);
            if (childAt != null && pagerGridLayoutManager.getPosition(childAt) % pagerGridLayoutManager.pageSize == 0) {
                arrayList.add(childAt);
            }
        }
        // Picks the view by candidate count. One candidate is used as is. With two, the second
        // wins if its leading edge is at or before the center offset, otherwise the first does.
        // With three, the middle one is chosen. Zero or more than three gives null.
        int size = arrayList.size();
        View view = null;
        if (size != 1) {
            if (size != 2) {
                if (size == 3) {
                    view = (View) arrayList.get(1);
                }
            } else {
                int calculateCenterOffset = calculateCenterOffset(pagerGridLayoutManager);
                View firstView = (View) arrayList.get(0);
                View secondView = (View) arrayList.get(1);
                pagerGridLayoutManager.getDecoratedBoundsWithMargins(secondView, new Rect());
                ViewGroup.MarginLayoutParams marginLayoutParams = (RecyclerView.LayoutParams) secondView.getLayoutParams();
                // For example, with a center offset of 530 and the second candidate's edge at 400,
                // the second view is chosen; with its edge at 600, the first is kept.
                if ((pagerGridLayoutManager.canScrollHorizontally() ? pagerGridLayoutManager.getDecoratedLeft(secondView) - marginLayoutParams.leftMargin : pagerGridLayoutManager.getDecoratedTop(secondView) - marginLayoutParams.topMargin) <= calculateCenterOffset) {
                    firstView = secondView;
                }
                view = firstView;
            }
        } else {
            view = (View) arrayList.get(0);
        }
        arrayList.clear();
        return view;
    }

    @Override
    public final int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        // Returns -1 when there are no items or no attached children, and for any manager that is
        // not a PagerGridLayoutManager.
        if (layoutManager.getItemCount() == 0) {
            return -1;
        }
        if (layoutManager.getChildCount() == 0) {
            return -1;
        }
        if (layoutManager instanceof PagerGridLayoutManager) {
            throw null;
        }
        return -1;
    }
}
