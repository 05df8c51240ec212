// Stand-in for the Vungle SDK's MRAID ad view (not served): its touch handler, which the app's
// merged touch listener calls; the stand-in consumes no touch.
package com.vungle.ads.internal.ui.view;

import android.view.MotionEvent;
import android.view.View;

public class MRAIDAdWidget {
    public static boolean onTouch(MRAIDAdWidget widget, View view, MotionEvent event) {
        return false;
    }
}
