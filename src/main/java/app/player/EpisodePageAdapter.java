/*
 * Binds page-range labels for episodes: each item is a 1-based page number, shown as the range of
 * episodes it covers and highlighted when it matches the selected page of AlonePlayListFragment.
 */
package app.player;

import android.graphics.Color;

import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.shortbox.drama.R;

import app.adapter.BaseItemAdapter;

public final class EpisodePageAdapter extends BaseItemAdapter {
	public final AlonePlayListFragment selection;
	public final ShortPlay shortPlay;

	public EpisodePageAdapter(AlonePlayListFragment selection, ShortPlay shortPlay) {
		super(R.layout.xj_item_page_layout, 0);
		this.selection = selection;
		this.shortPlay = shortPlay;
	}

	@Override
	public void convert(BaseViewHolder baseViewHolder, Object obj) {
		Integer num = (Integer) obj;
		// pageIndex is zero-based while items are one-based, hence num - 1.
		if (this.selection.pageIndex == num.intValue() - 1) {
			baseViewHolder.setTextColor(R.id.tv1, Color.parseColor("#FF8B37"));
		} else {
			baseViewHolder.setTextColor(R.id.tv1, getContext().getResources().getColor(R.color.fff_80));
		}
		// Each page covers 25 episodes, capped at the total
		int intValue = ((num.intValue() - 1) * 25) + 1;
		int intValue2 = ((num.intValue() - 1) * 25) + 25;
		int i = this.shortPlay.total;
		// For page 3 of a 60-episode play the range starts at 51 and ends at 75, which is capped
		// to 60, giving 51-60.
		baseViewHolder.setText(R.id.tv1, intValue + "-" + (intValue2 > i ? i : intValue2));
	}
}
