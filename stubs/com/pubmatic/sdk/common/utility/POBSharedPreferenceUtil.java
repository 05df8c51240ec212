// Stand-in for a helper of the PubMatic SDK (com.pubmatic.sdk), which no registry serves. Called members only.
package com.pubmatic.sdk.common.utility;

import android.content.Context;

/** The SDK's stored preferences; the stand-in SDK stores none, so loading them does nothing. */
public class POBSharedPreferenceUtil {
    public static void loadPreferences(Context context) {
    }
}
