// Stand-in for PagerGridLayoutManager (a paging grid layout manager; not served): the page size and
// current page that the app's snap helper reads, over RecyclerView's LayoutManager. It lays out no
// grid of its own.
package com.shencoder.pagergridlayoutmanager;

import androidx.recyclerview.widget.RecyclerView;

public class PagerGridLayoutManager extends RecyclerView.LayoutManager {
    /** Items on one page: rows times columns. */
    public final int pageSize;
    /** The page shown now. */
    public int currentPage;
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
