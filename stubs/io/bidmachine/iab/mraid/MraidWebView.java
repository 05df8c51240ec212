// Stand-in for BidMachine's MRAID web view (io.bidmachine.iab.mraid; not served): the web view an
// MRAID ad is loaded in. Called members only.
package io.bidmachine.iab.mraid;

import android.content.Context;
import android.webkit.WebView;

public class MraidWebView extends WebView {
    public MraidWebView(Context context) {
        super(context);
    }
}
