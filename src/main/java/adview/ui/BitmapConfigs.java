/*
 * Long-click listener that consumes every long press by returning true, so no further long-click
 * handling runs.
 */
package adview.ui;

import android.view.View;

public final class BitmapConfigs implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View view) {
        return true;
    }
}
