package adkit

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig

/** The app's remote config, read by the ad screens. */
object RemoteUtil {
    @JvmStatic
    val remoteConfig: FirebaseRemoteConfig?
        get() = Firebase.remoteConfig
}
