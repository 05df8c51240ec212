/*
 * Forwards data-set change and invalidation events to one of three owners picked by mode: a
 * CursorHolder whose validity flag is updated, a ViewPager, or a HIHHIIHII_2 owner that is
 * re-shown or dismissed.
 */
package app.database;

import android.database.DataSetObserver;

import androidx.appcompat.widget.HIHHIIHII_2;
import androidx.viewpager.widget.ViewPager;

public final class DataSetChangeObserver extends DataSetObserver {
    // Selects which owner type this observer serves
    public final int mode;
    public final Object owner;

    public DataSetChangeObserver(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onChanged() {
        switch (this.mode) {
            case 0:
                CursorHolder cursorHolder = (CursorHolder) this.owner;
                // The flag is set before notifying, so listeners reacting to the change already
                // see the data as valid.
                cursorHolder.dataValid = true;
                cursorHolder.notifyDataSetChanged();
                return;
            case 1:
                ((ViewPager) this.owner).IIHIHIIH();
                return;
            default:
                HIHHIIHII_2 popup = (HIHHIIHII_2) this.owner;
                // Re-shows only when already showing, so a data change never opens a hidden popup.
                if (popup.HIHIHHHIH.isShowing()) {
                    popup.show();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onInvalidated() {
        switch (this.mode) {
            case 0:
                CursorHolder cursorHolder = (CursorHolder) this.owner;
                cursorHolder.dataValid = false;
                cursorHolder.notifyDataSetInvalidated();
                return;
            case 1:
                ((ViewPager) this.owner).IIHIHIIH();
                return;
            default:
                ((HIHHIIHII_2) this.owner).dismiss();
                return;
        }
    }
}
