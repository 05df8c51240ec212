/*
 * Hands control back to the welcome activity when the consent form closes. loadSplashAd runs on
 * every dismissal, whether or not formError is set.
 */
package app.factory;

import com.example.syvanix.function.WelcomeActivity2;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

// Continues the welcome flow after the consent form is dismissed.
public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final WelcomeActivity2 activity;

    public ConsentDismissListener(WelcomeActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        WelcomeActivity2.Companion companion = WelcomeActivity2.Companion;
        activity.loadSplashAd();
    }
}
