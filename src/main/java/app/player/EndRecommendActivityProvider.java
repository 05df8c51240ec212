/*
 * Produces one of four values for EndRecommendActivity through Function0.invoke(), selected by
 * index. Index 0 inflates activity_end_recommend and returns a RecyclerBinding after checking its
 * required children, index 1 creates a ShortPlayMultiAdapter, index 2 reads the "scdType" string
 * extra, and any other index reads the "endId" long extra.
 */
package app.player;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.syvanix.function.video.EndRecommendActivity;
import com.shortbox.drama.R;

import kotlin.jvm.functions.Function0;
import ui.binding.RecyclerBinding;
import ui.binding.ViewFinder;

public final class EndRecommendActivityProvider implements Function0<Object> {
	public final int index;
	public final EndRecommendActivity activity;

	public EndRecommendActivityProvider(EndRecommendActivity recommendActivity, int i) {
		this.index = i;
		this.activity = recommendActivity;
	}

	@Override
	public final Object invoke() {
		switch (this.index) {
			case 0: {
				EndRecommendActivity.Companion companion = EndRecommendActivity.Companion;
				View view = this.activity.getLayoutInflater().inflate(R.layout.activity_end_recommend, null, false);
				// Each required child is checked in turn; the first missing one is reported below
				int id = R.id.back;
				// id names the view being looked up, so the exception below names the first one
				// that was absent; back, tv1 and tv2 must exist but are not kept.
				if ((TextView) ViewFinder.findChildView(R.id.back, view) != null) {
					id = R.id.back_layout;
					LinearLayout backLayout = (LinearLayout) ViewFinder.findChildView(R.id.back_layout, view);
					if (backLayout != null) {
						// The root is cast to RelativeLayout; a different top-level element would
						// throw ClassCastException here, before the later checks.
						RelativeLayout root = (RelativeLayout) view;
						id = R.id.rc;
						RecyclerView rc = (RecyclerView) ViewFinder.findChildView(R.id.rc, view);
						if (rc != null) {
							id = R.id.tv1;
							if ((TextView) ViewFinder.findChildView(R.id.tv1, view) != null) {
								id = R.id.tv2;
								if ((TextView) ViewFinder.findChildView(R.id.tv2, view) != null) {
									return new RecyclerBinding(root, backLayout, rc);
								}
							}
						}
					}
				}
				String resourceName = view.getResources().getResourceName(id);
				throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
			}
			case 1:
				EndRecommendActivity.Companion companion2 = EndRecommendActivity.Companion;
				return new ShortPlayMultiAdapter(this.activity);
			case 2:
				EndRecommendActivity.Companion companion3 = EndRecommendActivity.Companion;
				String stringExtra = this.activity.getIntent().getStringExtra("scdType");
				// A missing extra becomes an empty string instead of null.
				return stringExtra == null ? "" : stringExtra;
			default:
				EndRecommendActivity.Companion companion4 = EndRecommendActivity.Companion;
				// An absent "endId" extra reads as 0.
				return Long.valueOf(this.activity.getIntent().getLongExtra("endId", 0L));
		}
	}
}
