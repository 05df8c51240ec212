package config;

import app.home.RemoteConfigApplier;

import com.example.syvanix.function.home.MainActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Applies the stored remote config to the main screen's settings, then fetches it again and
 * applies what arrives.
 */
public final class RemoteConfigFetcher {
    private final MainActivity activity;

    public RemoteConfigFetcher(MainActivity activity) {
        this.activity = activity;
    }

    public void fetch(boolean applyNow) {
        if (applyNow) {
            RemoteConfigApplier.applyConfig();
        }
        FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener(task -> {
            if (!activity.isFinishing()) {
                RemoteConfigApplier.applyConfig();
            }
        });
    }
}
