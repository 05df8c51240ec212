package config

import app.home.RemoteConfigApplier
import com.example.syvanix.function.home.MainActivity
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig

/**
 * Applies the stored remote config to the main screen's settings, then fetches it again and
 * applies what arrives.
 */
class RemoteConfigFetcher(private val activity: MainActivity) {
    fun fetch(applyNow: Boolean) {
        if (applyNow) RemoteConfigApplier.applyConfig()
        Firebase.remoteConfig.fetchAndActivate().addOnCompleteListener {
            if (!activity.isFinishing) RemoteConfigApplier.applyConfig()
        }
    }
}
