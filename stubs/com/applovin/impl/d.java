// Stand-in for an internal type of the AppLovin SDK under the made-up name that the app's merged classes
// name; only their unreached branches use it. No ad is shown. Called members only.
package com.applovin.impl;

import android.app.Activity;

/** The SDK's ad debugger screens. */
public class d {
    /** Told when an ad unit's detail screen has been created. */
    public interface b_2 {
        void a(Activity activity);
    }
}
