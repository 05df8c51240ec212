// Stand-in for an internal type of the Moloco SDK's bid token service under the obfuscated names that the app's
// merged classes read; only their unreached branches use it. Called members only.
package com.moloco.sdk.internal.services.bidtoken;

/** The app's details that a bid token request sends. */
public class BidTokenAppDetails {
    /** The app's identity. */
    public static final class AppInfo {
        /** The app's package name. */
        public final String packageName;

        public AppInfo(String packageName) {
            this.packageName = packageName;
        }
    }

    public final AppInfo appInfo;

    public BidTokenAppDetails(AppInfo appInfo) {
        this.appInfo = appInfo;
    }
}
