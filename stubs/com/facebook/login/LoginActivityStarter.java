// Stand-in for Facebook Login's delegate that starts its login activity, which the app's merged classes
// implement (the real one is internal to the SDK). Called members only.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

/** Starts the login activity for a result from an activity. */
public interface LoginActivityStarter {
    /** The activity that starts it, if any. */
    Activity getActivityContext();

    void startActivityForResult(Intent intent, int requestCode);
}
