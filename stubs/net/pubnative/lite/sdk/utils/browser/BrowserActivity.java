// Stand-in for the HyBid (net.pubnative) SDK type of the same name, which no registry here serves, with the
// made-up member name that the app's merged classes use: no ad page is loaded. Called members only.
package net.pubnative.lite.sdk.utils.browser;

import android.app.Activity;
import android.view.View;

/** The SDK's in-app browser for an ad's landing page. */
public class BrowserActivity extends Activity {
    /** A long press on the browser's page; the page takes none, so it is not consumed. */
    public static boolean onPageLongClick(BrowserActivity activity, View view) {
        return false;
    }
}
