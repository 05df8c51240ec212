/*
 * Acts only on changes to the key "deeplink", and checks sp for null before reading its string
 * value with a null default.
 */
package app.factory;

import android.content.SharedPreferences;

// Reads the "deeplink" preference when it changes.
public final class DeeplinkPrefsListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sp, String key) {
        if ("deeplink".equals(key) && sp != null) {
            sp.getString(key, null);
        }
    }
}
