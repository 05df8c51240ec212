// Stand-in for AppCompat's AppCompatDelegate statics as the app's merged classes
// read them; the real fields are not public. Called members only.
package androidx.appcompat.app;

import collections.ElementSet;
import locales.LocaleListHolder;

/** What all AppCompat delegates share. */
public class AppCompatDelegateStatics {
    /** The live delegates, each weakly held. */
    public static final ElementSet activityDelegates = new ElementSet();
    /** The app locales that were asked for before Android 13, or null. */
    public static LocaleListHolder requestedAppLocales;
    /** Whether the stored app locales have been synced with the framework's. */
    public static boolean appLocalesSynced;
}
