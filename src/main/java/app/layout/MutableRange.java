/*
 * Mutable start/end pair that can be serialised to JSON and filled from a RecyclerView item view.
 * The kind field affects only toString.
 */
package app.layout;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adrenderer.callbacks.ValueUtils;

import org.json.JSONObject;

public final class MutableRange {
	public final int kind;
	public int start;
    public int end;

	/**
	 * Default instance uses kind 5 with both ends at -1.
	 */
	public MutableRange() {
		kind = 5;
		start = -1;
        end = -1;
	}

	/**
	 * This constructor leaves start and end at 0.
	 */
	public MutableRange(int kind) {
		this.kind = kind;
	}

	public MutableRange(int start, int end, int kind) {
		this.kind = kind;
		this.start = start;
		this.end = end;
	}

	public JSONObject toJson() {
		JSONObject object = new JSONObject();
		try {
			object.put("start", this.start);
			object.put("end", this.end);
		} catch (Throwable e) {}
		return object;
	}

	// Takes the item view's left and top edges as start and end.
	public void setFrom(RecyclerView.ViewHolder holder) {
		View itemView = holder.itemView;
		this.start = itemView.getLeft();
		this.end = itemView.getTop();
		itemView.getRight();
		itemView.getBottom();
	}

	@Override
	public String toString() {
		// Only kind 3 prints the fields, for example "MutableRange(start=2, end=7)". Other kinds
		// use Object.toString.
		switch (kind) {
			case 3:
				return ValueUtils.appendIntAndChar(new StringBuilder("MutableRange(start=").append(this.start)
						.append(", end="), this.end, ')');
			default:
				return super.toString();
		}
    }
}
