// Stand-in helper for the ad SDK stand-ins whose show() takes no Activity (InMobi, Meta AN, Moloco,
// TaurusX): it follows the application's resumed activity, where the placeholder shows; the SDKs' init
// calls (TopOn, TradPlus, Pangle) and the ads that get a context start it.
package adstandin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

public final class CurrentActivity implements Application.ActivityLifecycleCallbacks {
    private static CurrentActivity instance;
    private Activity resumed;

    private CurrentActivity() {}

    /** Starts following the application's activities; later calls do nothing. */
    public static synchronized void follow(Context context) {
        if (instance != null || context == null) return;
        Context app = context.getApplicationContext();
        if (app instanceof Application) {
            instance = new CurrentActivity();
            ((Application) app).registerActivityLifecycleCallbacks(instance);
        }
        if (context instanceof Activity) {
            if (instance == null) instance = new CurrentActivity();
            instance.resumed = (Activity) context;
        }
    }

    /** The activity on screen, or null when none is. */
    public static synchronized Activity get() { return instance == null ? null : instance.resumed; }

    @Override public void onActivityResumed(Activity activity) { resumed = activity; }
    @Override public void onActivityPaused(Activity activity) { if (resumed == activity) resumed = null; }
    @Override public void onActivityCreated(Activity activity, Bundle state) {}
    @Override public void onActivityStarted(Activity activity) {}
    @Override public void onActivityStopped(Activity activity) {}
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
    @Override public void onActivityDestroyed(Activity activity) {}
}
