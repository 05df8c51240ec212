package util;

import android.util.Log;

/**
 * Low-level helpers of the ad renderer.
 */
public final class Util2 {
    private Util2() {
    }

    /** Writes one value to the verbose log. */
    public static void writeInt(int value) {
        Log.v("Util2", Integer.toString(value));
    }
}
