// Stand-in for AppCompat's Android 13 locale calls (AppCompatDelegate.Api33Impl) under the made-up name that
// the app's merged classes call; the real class is not public. Called members only.
package androidx.appcompat.app;

import android.app.LocaleManager;
import android.os.LocaleList;

public class HHIHIIHI_2 {
    /** The app's locales that the system's locale manager holds. */
    public static LocaleList IHIHHHIH(Object localeManager) {
        return ((LocaleManager) localeManager).getApplicationLocales();
    }

    /** Sets the app's locales in the system's locale manager. */
    public static void IIIIIHI(Object localeManager, LocaleList locales) {
        ((LocaleManager) localeManager).setApplicationLocales(locales);
    }
}
