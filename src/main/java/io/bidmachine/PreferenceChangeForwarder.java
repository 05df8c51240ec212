/*
 * Adapts a PreferenceStore.PreferenceHandler to SharedPreferences change notifications, passing
 * the preferences and the changed key through unchanged. On newer Android versions the key can be
 * null when the preferences are cleared.
 */
package io.bidmachine;

import android.content.SharedPreferences;

public final class PreferenceChangeForwarder implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final PreferenceStore.PreferenceHandler handler;

    public PreferenceChangeForwarder(PreferenceStore.PreferenceHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        handler.onPreferenceChanged(sharedPreferences, key);
    }
}
