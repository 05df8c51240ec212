// Stand-in for PagerGridLayoutManager (a paging grid layout manager; not served): the page size,
// current page and smooth scroll timing that the app's snap helper and scroller read, over
// RecyclerView's LayoutManager. It lays out no grid of its own.
package com.shencoder.pagergridlayoutmanager;

import androidx.recyclerview.widget.RecyclerView;

public class PagerGridLayoutManager extends RecyclerView.LayoutManager {
    /** Items on one page: rows times columns. */
    public final int pageSize;
    /** The page shown now. */
    public int currentPage;
    /** Smooth scroll speed in milliseconds an inch, and the longest smooth scroll in milliseconds. */
    public float millisecondPreInch = 100f;
    public int maxScrollOnFlingDuration = 200;
    private final boolean horizontal;

    public PagerGridLayoutManager(int rows, int columns, boolean horizontal) {
        this.pageSize = Math.max(1, rows * columns);
        this.horizontal = horizontal;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return horizontal;
    }

    @Override
    public boolean canScrollVertically() {
        return !horizontal;
    }
}
