// Stand-in under the made-up name that the app's merged classes import, in appcompat's package so that
// it reaches the library's package-private members; it hands on to appcompat. Called members only.
package androidx.appcompat.widget;

/** Appcompat's drawable state sets. */
public final class IHIIHI_2 {
    /** The empty state set. */
    public static final int[] IHIHHHIH_3 = ThemeUtils.EMPTY_STATE_SET;

    private IHIIHI_2() {
    }
}
