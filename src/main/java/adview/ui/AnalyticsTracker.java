/*
 * Holds off one of two fixed actions on a WebView until run is called: kind 0 calls
 * ResultUtils.prepare, and any other kind calls the static a method on s2.
 */
package adview.ui;

import util.ResultUtils;

import android.webkit.WebView;

import com.inmobi.media.s2;

public final class AnalyticsTracker implements Runnable {
    public final int kind;
    public final WebView webView;

    public AnalyticsTracker(WebView webView, int i) {
        this.kind = i;
        this.webView = webView;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ResultUtils.prepare(this.webView);
                return;
            default:
                s2.a(this.webView);
                return;
        }
    }
}
