// Stand-in for the HyBid (Verve) SDK type of the same name (net.pubnative.lite), which no registry here serves.
// Called members only.
package net.pubnative.lite.sdk.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/** The impressions counted in this session, kept in the SDK's preferences. */
public final class SessionImpressionPrefs {
    private final SharedPreferences preferences;

    public SessionImpressionPrefs(Context context) {
        this.preferences = context.getSharedPreferences("net.pubnative.lite.session_impressions", Context.MODE_PRIVATE);
    }

    /** Forgets every counted impression. */
    public void nukePrefs() {
        preferences.edit().clear().apply();
    }
}
