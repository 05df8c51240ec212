/*
 * Reacts to content changes for one of two owners picked by constructor: a CursorHolder, whose
 * open cursor is re-queried and whose validity flag is updated, or an insertion adapter, which
 * gets UnitValue.INSTANCE sent when a change arrives with a Uri.
 */
package app.database;

import ads.AdHost;
import ads.EntityInsertionAdapter;

import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import common.UnitValue;

public final class CursorContentObserver extends ContentObserver {
    // Selects which owner type this observer serves
    public final int mode;
    public final Object owner;

    public CursorContentObserver(CursorHolder cursorHolder) {
        // Handler() binds callbacks to the calling thread's Looper, so this constructor must run
        // on a thread that has one.
        super(new Handler());
        this.mode = 0;
        this.owner = cursorHolder;
    }

    public CursorContentObserver(EntityInsertionAdapter insertionAdapter, Handler handler) {
        super(handler);
        this.mode = 1;
        this.owner = insertionAdapter;
    }

    @Override
    public boolean deliverSelfNotifications() {
        switch (this.mode) {
            case 0:
                return true;
            default:
                return super.deliverSelfNotifications();
        }
    }

    @Override
    public void onChange(boolean selfChange) {
        switch (this.mode) {
            case 0:
                CursorHolder cursorHolder = (CursorHolder) this.owner;
                if (cursorHolder.autoRequery) {
                    Cursor cursor = cursorHolder.cursor;
                    if (cursor != null && !cursor.isClosed()) {
                        // dataValid takes requery's result, so a failed requery (false) marks the
                        // holder's data invalid until a later call succeeds.
                        cursorHolder.dataValid = cursorHolder.cursor.requery();
                        return;
                    }
                    return;
                }
                return;
            default:
                super.onChange(selfChange);
                return;
        }
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        switch (this.mode) {
            case 0:
                // The framework's two-argument onChange calls onChange(selfChange), which is how
                // mode 0 reaches the requery branch above.
                super.onChange(selfChange, uri);
                return;
            case 1:
                ((AdHost) this.owner).send(UnitValue.INSTANCE);
                return;
            default:
                super.onChange(selfChange, uri);
                return;
        }
    }
}
