/*
 * Runs a text query for the adapter on the filter's worker thread and hands the resulting cursor
 * back; performFiltering yields a cursor or null, and publishResults swaps it in only when it
 * differs from the holder's current cursor.
 */
package app.database;

import android.database.Cursor;
import android.view.View;
import android.widget.Filter;

import androidx.appcompat.widget.HHIIHI_2;

public final class CursorFilter extends Filter {
    public CursorProvider adapter;

    @Override
    public final CharSequence convertResultToString(Object obj) {
        return ((HHIIHI_2) this.adapter).IIHIHIIH((Cursor) obj);
    }

    @Override
    public final FilterResults performFiltering(CharSequence charSequence) {
        Cursor cursor;
        CursorProvider cursorProvider = this.adapter;
        String query;
        // A null constraint is queried as the empty string rather than skipped.
        if (charSequence == null) {
            query = "";
        } else {
            ((HHIIHI_2) cursorProvider).getClass();
            query = charSequence.toString();
        }
        HHIIHI_2 queryAdapter = (HHIIHI_2) cursorProvider;
        View view = queryAdapter.HHHI;
        // Only query while the view is actually shown
        if (view.getVisibility() == 0 && view.getWindowVisibility() == 0) {
            try {
                cursor = queryAdapter.IHHI(queryAdapter.HIIIIH, query);
                if (cursor != null) {
                    // Calling getCount here makes a lazily filled cursor load its rows on this
                    // background thread instead of later on the UI thread.
                    cursor.getCount();
                }
            } catch (RuntimeException e) {
                // Any runtime failure in the query counts as no result: count 0 and null values.
                cursor = null;
            }
        } else {
            cursor = null;
        }
        FilterResults filterResults = new FilterResults();
        if (cursor != null) {
            filterResults.count = cursor.getCount();
            filterResults.values = cursor;
        } else {
            filterResults.count = 0;
            filterResults.values = null;
        }
        return filterResults;
    }

    @Override
    public final void publishResults(CharSequence charSequence, FilterResults filterResults) {
        CursorProvider cursorProvider = this.adapter;
        Cursor cursor = ((CursorHolder) cursorProvider).cursor;
        Object obj = filterResults.values;
        // A null result, from a hidden view or a failed query, leaves the old cursor in place, and
        // the current cursor is never swapped for itself.
        if (obj != null && obj != cursor) {
            Cursor cursor2 = (Cursor) obj;
            ((HHIIHI_2) cursorProvider).IIIIIHI(cursor2);
        }
    }
}
