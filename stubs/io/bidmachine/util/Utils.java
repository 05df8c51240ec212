// Stand-in for an internal type of the BidMachine SDK (io.bidmachine) that the app's merged classes
// call. Called members only.
package io.bidmachine.util;

import android.net.Uri;

public final class Utils {
    private Utils() {}

    /** The url as a Uri when it has a scheme, else null. */
    public static Uri getValidUri(String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        Uri uri = Uri.parse(url);
        return uri.getScheme() == null ? null : uri;
    }
}
