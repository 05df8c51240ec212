// Stand-in under the made-up name that the app's merged classes import, in appcompat's package so that
// it reaches the library's package-private members; it hands on to appcompat. Called members only.
package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Appcompat's drawable manager: loads a drawable with appcompat's tints applied. */
public class HHIIIIHIHHIH_2 {
    public Drawable HIIHHHIHHIIHH(Context context, int resId) {
        return ResourceManagerInternal.get().getDrawable(context, resId);
    }
}
