// Stand-in for Adjust, the attribution SDK. There is no Adjust server: events and ad revenue are
// written to the log, and after the configured start delay the attribution is reported as
// organic, since no ad click can be known here.
package com.adjust.sdk;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Adjust {
    private static final String TAG = "Adjust";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<String, String> sessionCallbackParameters = new LinkedHashMap<>();
    private static AdjustConfig config;
    private static boolean resumed;

    private Adjust() {
    }

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
        OnAttributionChangedListener listener = adjustConfig.attributionListener;
        if (listener != null) {
            AdjustAttribution organic = new AdjustAttribution();
            organic.network = "Organic";
            organic.trackerName = "Organic";
            MAIN.postDelayed(() -> listener.onAttributionChanged(organic), (long) (adjustConfig.delayStartSeconds * 1000));
        }
    }

    public static void onResume() {
        resumed = true;
    }

    public static void onPause() {
        resumed = false;
    }

    public static synchronized void addSessionCallbackParameter(String key, String value) {
        sessionCallbackParameters.put(key, value);
    }

    public static void trackEvent(AdjustEvent event) {
        Log.i(TAG, "event " + event + " " + sessionCallbackParameters);
    }

    public static void trackAdRevenue(AdjustAdRevenue adRevenue) {
        Log.i(TAG, "ad revenue " + adRevenue);
    }

    /** A deep link that opened the app: the deep link listener, if any, hears of it. */
    public static void appWillOpenUrl(Uri url, Context context) {
        if (url != null && config != null && config.deeplinkListener != null) config.deeplinkListener.launchReceivedDeeplink(url);
    }
}
