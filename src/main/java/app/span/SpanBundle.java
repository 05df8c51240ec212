/*
 * Writes one span of a Spanned into a Bundle: its start, end and flags, a caller-given index, and
 * extras, which are added only when non-null.
 */
package app.span;

import android.os.Bundle;
import android.text.Spanned;

import androidx.media3.common.util.Util;

public abstract class SpanBundle {
    /**
     * The keys are the base-36 strings of 0 to 4, so a span from 2 to 5 stores 2 under "0" and 5
     * under "1".
     */
    public static final String KEY_START = Util.intToStringMaxRadix(0);
    public static final String KEY_END = Util.intToStringMaxRadix(1);
    public static final String KEY_FLAGS = Util.intToStringMaxRadix(2);
    public static final String KEY_INDEX = Util.intToStringMaxRadix(3);
    public static final String KEY_EXTRAS = Util.intToStringMaxRadix(4);

    public static Bundle toBundle(Spanned spanned, Object obj, int i, Bundle bundle) {
        Bundle bundle2 = new Bundle();
        bundle2.putInt(KEY_START, spanned.getSpanStart(obj));
        bundle2.putInt(KEY_END, spanned.getSpanEnd(obj));
        bundle2.putInt(KEY_FLAGS, spanned.getSpanFlags(obj));
        bundle2.putInt(KEY_INDEX, i);
        if (bundle != null) {
            bundle2.putBundle(KEY_EXTRAS, bundle);
        }
        return bundle2;
    }
}
