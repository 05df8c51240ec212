/*
 * Adapts a list of pages to an outer RecyclerView, where each page is a collection of feed items
 * shown in its own inner RecyclerView as a five-column vertical staggered grid backed by
 * ShortPlayMultiAdapter. The page count is the size of the list, and each bind casts the matching
 * element to Collection and hands it to the inner adapter.
 */
package app.player;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.click.ClickHandler;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.shortbox.drama.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class NestedPageAdapter extends RecyclerView.Adapter {
    public final AlonePlayListFragment fragment;
    public final List pages;

    public NestedPageAdapter(AlonePlayListFragment fragment, ArrayList pages) {
        super();
        this.fragment = fragment;
        this.pages = pages;
    }

    @Override
    public final int getItemCount() {
        return this.pages.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        RecyclerView recyclerView = (RecyclerView) ((BaseViewHolder) viewHolder).getView(R.id.vp_rc);
        // A fresh layout manager and grid adapter are built on every bind, so a recycled holder
        // never keeps the previous page's items. While the fragment is detached, the grid stays
        // empty.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        final ShortPlayMultiAdapter feedAdapter = new ShortPlayMultiAdapter(this);
        // The ClickHandler receives this adapter and the new inner adapter, so clicks refer to the
        // items of this bind.
        feedAdapter.setOnItemClickListener(new ClickHandler(16, this, feedAdapter));
        recyclerView.setAdapter(feedAdapter);
        if (this.fragment.isAdded()) {
            feedAdapter.setList((Collection) this.pages.get(i));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(this.fragment.requireContext()).inflate(R.layout.xj_item_vp_layout, viewGroup, false);
        // -1 is MATCH_PARENT, so each page fills its parent in both dimensions regardless of the
        // inflated layout params.
        inflate.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        return new BaseViewHolder(inflate);
    }
}
