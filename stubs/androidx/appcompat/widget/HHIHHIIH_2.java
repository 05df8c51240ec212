// Stand-in under the made-up name that the app's merged classes import, in appcompat's package so that
// it reaches the library's package-private members; it hands on to appcompat. Called members only.
package androidx.appcompat.widget;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

/** Appcompat's tint filters: the default tint mode and the shared filter of a colour and mode. */
public final class HHIHHIIH_2 {
    public static final PorterDuff.Mode IIIIIHI = PorterDuff.Mode.SRC_IN;

    private HHIHHIIH_2() {
    }

    public static PorterDuffColorFilter IIHIHIIH(int color, PorterDuff.Mode mode) {
        return ResourceManagerInternal.getPorterDuffColorFilter(color, mode);
    }
}
