// Stand-in for AppCompat's locale list helper under the made-up name that the app's merged classes call;
// the real class is not public. Called members only.
package androidx.appcompat.app;

import android.os.LocaleList;

public class IIIHIHIIHHHIH_2 {
    /** The locales that a comma-separated list of language tags names. */
    public static LocaleList IHIHHHIH(String languageTags) {
        return LocaleList.forLanguageTags(languageTags);
    }
}
