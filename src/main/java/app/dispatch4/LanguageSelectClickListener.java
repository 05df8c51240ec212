/*
 * Handles two kinds of clicks on the language screen, chosen by caseId. Case 0 closes the
 * activity. Every other caseId reads the activity's checkType, passes the matching language code
 * to LanguageCompanion.setLanguage, hides the loading dialog and restarts the app. checkType is
 * read when the click happens, not at construction, so the choice most recently made on the screen
 * is the one applied.
 */
package app.dispatch4;

import app.dialog2.LoadingDialogManager;

import android.view.View;

import com.example.syvanix.function.language.LanguageActivity;

/**
 * Click handler of the language screen: case 0 closes the screen, any other case applies the
 * language selected by checkType and restarts the app.
 */
public final class LanguageSelectClickListener implements View.OnClickListener {

    /**
     * Fixed at construction: 0 closes the screen and any other value applies the language.
     */
    public final int caseId;
    public final LanguageActivity activity;

    public LanguageSelectClickListener(LanguageActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final LanguageActivity activity = this.activity;
        switch (caseId) {
            // Closes only this activity; no language is set and the app is not restarted.
            case 0:
                LanguageCompanion companion = LanguageActivity.Companion;
                activity.finish();
                return;
            default:
                // checkType values 0 to 13 each map to one code; for example, 2 gives "vi" and 13
                // gives "ar". Any other value sets no language here but still hides the dialog and
                // restarts the app.
                switch (activity.checkType) {
                    case 0:
                        LanguageActivity.Companion.getClass();
                        // Codes that carry a region use the Android resource-qualifier form, with
                        // an r before the region, as in "zh-rCN" and "zh-rTW".
                        LanguageCompanion.setLanguage("zh-rCN");
                        break;
                    case 1:
                        LanguageActivity.Companion.getClass();
                        LanguageCompanion.setLanguage("en");
                        break;
                    case 2:
                        LanguageActivity.Companion.getClass();
                        LanguageCompanion.setLanguage("vi");
                        break;
                    case 3:
                        LanguageActivity.Companion.getClass();
                        LanguageCompanion.setLanguage("in");
                        break;
                    case 4:
                        LanguageActivity.Companion.getClass();
                        LanguageCompanion.setLanguage("th");
                        break;
                    case 5:
                        LanguageActivity.Companion.getClass();
                        LanguageCompanion.setLanguage("zh-rTW");
                        break;
                    case 6:
                        LanguageActivity.Companion.getClass();
                        LanguageCompanion.setLanguage("ja");
                        break;
                    case 7:
                        LanguageActivity.Companion.getClass();
                        LanguageCompanion.setLanguage("ko");
                        break;
                    case 8:
                        LanguageActivity.Companion.getClass();
                        LanguageCompanion.setLanguage("pt");
                        break;
                    case 9:
                        LanguageActivity.Companion.getClass();
                        LanguageCompanion.setLanguage("es");
                        break;
                    case 10:
                        LanguageActivity.Companion.getClass();
                        LanguageCompanion.setLanguage("ru");
                        break;
                    case 11:
                        LanguageActivity.Companion.getClass();
                        LanguageCompanion.setLanguage("bn");
                        break;
                    case 12:
                        LanguageActivity.Companion.getClass();
                        LanguageCompanion.setLanguage("fr");
                        break;
                    case 13:
                        LanguageActivity.Companion.getClass();
                        LanguageCompanion.setLanguage("ar");
                        break;
                    default:
                        break;
                }
                // Runs after the language call on every path through the inner switch, and always
                // before restartApp.
                LoadingDialogManager.INSTANCE.getClass();
                LoadingDialogManager.hide();
                activity.restartApp();
                return;
        }
    }
}
