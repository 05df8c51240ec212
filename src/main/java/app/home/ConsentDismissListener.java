/*
 * Handles the dismissal of a consent form, reading the error message only when a non-null error is
 * passed.
 */
package app.home;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public ConsentDismissListener() {
    }

    @Override
    public final void onConsentFormDismissed(FormError error) {
        if (error != null) error.getMessage();
    }
}
