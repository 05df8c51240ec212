// Stand-in for the AppLovin SDK's mediation debugger screen (com.applovin.mediation), which no registry here
// serves: a plain activity that shows nothing. Called members only.
package com.applovin.mediation;

import android.app.Activity;

/** The mediation debugger's screen of one ad unit. */
public class MaxDebuggerAdUnitDetailActivity extends Activity {
}
