// Stand-in for the Unity Ads SDK's web view container (not served): its touch handler, which the
// app's merged touch listener calls; the stand-in consumes no touch.
package com.unity3d.ads.adplayer;

import android.view.MotionEvent;
import android.view.View;

public class AndroidWebViewContainer {
    public static boolean onTouch(AndroidWebViewContainer container, View view, MotionEvent event) {
        return false;
    }
}
