// Stand-in for AppCompat's AppCompatDelegate statics under the made-up name that the app's merged classes
// read; the real fields are not public. Called members only.
package androidx.appcompat.app;

import collections.ElementSet;
import locales.LocaleListHolder;

/** What all AppCompat delegates share. */
public class HIIHIHHIIIHH_2 {
    /** The live delegates, each weakly held. */
    public static final ElementSet IHHI = new ElementSet();
    /** The app locales that were asked for before Android 13, or null. */
    public static LocaleListHolder IIHIHIIH;
    /** Whether the stored app locales have been synced with the framework's. */
    public static boolean HHHHI;
}
