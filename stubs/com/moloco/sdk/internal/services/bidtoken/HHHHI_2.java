// Stand-in for an internal type of the Moloco SDK's bid token service under the obfuscated names that the app's
// merged classes read; only their unreached branches use it. Called members only.
package com.moloco.sdk.internal.services.bidtoken;

/** The app's details that a bid token request sends. */
public class HHHHI_2 {
    /** The app's identity. */
    public static final class AppInfo {
        /** The app's package name. */
        public final String IIIIIHI;

        public AppInfo(String packageName) {
            IIIIIHI = packageName;
        }
    }

    public final AppInfo IIHIHIIH;

    public HHHHI_2(AppInfo appInfo) {
        IIHIHIIH = appInfo;
    }
}
