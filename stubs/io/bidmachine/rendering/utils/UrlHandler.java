// Stand-in for an internal type of the BidMachine rendering SDK (io.bidmachine.rendering) under the made-up
// name that the app's merged classes import; only their unreached branches use it. No ad is rendered.
// Called members only.
package io.bidmachine.rendering.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class UrlHandler {
    private UrlHandler() {}

    /** Told whether a url could be opened. */
    public interface Callback {
        void onHandled(boolean opened);
    }

    /** Opens [url] in the device's browser. */
    public static void openUrl(Context context, String url, Callback callback) {
        boolean opened;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            opened = true;
        } catch (RuntimeException e) {
            opened = false;
        }
        callback.onHandled(opened);
    }

    /** Opens [uri] in the device's browser. */
    public static void openBrowser(Context context, Uri uri, Callback callback) {
        openUrl(context, uri.toString(), callback);
    }

    /** Fires a tracking url; the stand-in sends nothing. */
    public static void track(String url) {
    }
}
