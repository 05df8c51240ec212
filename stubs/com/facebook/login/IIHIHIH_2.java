// Stand-in for Facebook Login's internal delegate under the made-up name that the app's merged classes
// implement (the real one is not public). Called members only.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

/** Starts the login activity for a result from an activity. */
public interface IIHIHIH_2 {
    /** The activity that starts it, if any. */
    Activity IHIHHHIH();

    void startActivityForResult(Intent intent, int requestCode);
}
