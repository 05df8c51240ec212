// Stand-in for the Five ad SDK's ad report screen (relocated here as com.elvovia.ad), which no registry here
// serves: a plain activity that shows nothing. Called members only.
package com.elvovia.ad;

import android.app.Activity;

/** The screen where a user reports an ad. */
public class AdReportDialogActivity extends Activity {
}
