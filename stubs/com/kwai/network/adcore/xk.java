// Stand-in for a Kwai ad SDK internal under its minified name (not served): a web view's touch
// handler, which the app's merged touch listener calls; the stand-in consumes no touch.
package com.kwai.network.adcore;

import android.view.MotionEvent;
import android.view.View;

public class xk {
    public static boolean onTouch(xk target, View view, MotionEvent event) {
        return false;
    }
}
