// Stand-in for the TaurusX SDK's web view screen (not served): its touch handler, which the app's
// merged touch listener calls; the stand-in consumes no touch.
package com.taurusx.tax.ui;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

public class TaxWebViewActivity extends Activity {
    public static boolean onTouch(TaxWebViewActivity activity, View view, MotionEvent event) {
        return false;
    }
}
