/*
 * WebViewClient that handles a lost WebView renderer by detaching the WebView from its parent
 * ViewGroup and destroying it.
 */
package adview.ui;

import android.view.ViewGroup;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elvovia.ad.internal.view.e;

public final class CloudDbHelper extends WebViewClient {
    @Override
    public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        int staticValue = e.a;
        detail.didCrash();
        detail.rendererPriorityAtExit();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view.destroy();
        // Returning true tells the platform the app has handled the loss, so the app process is
        // not killed; the destroyed WebView must not be used afterward.
        return true;
    }
}
