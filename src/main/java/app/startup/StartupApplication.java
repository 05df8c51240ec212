/*
 * Application built around a supplied Context by attaching it as the base context during
 * construction.
 */
package app.startup;

import android.app.Application;
import android.content.Context;

public final class StartupApplication extends Application {
    public StartupApplication(Context context) {
        attachBaseContext(context);
    }
}
