package receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.request.RequestHolder
import com.facebook.Profile
import com.facebook.login.widget.ProfilePictureView

/** Follows the Facebook profile: when it changes, [holder]'s profile picture view shows the new profile's picture. */
class ProfileReceiver(private val holder: RequestHolder, private val kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == "com.facebook.sdk.ACTION_CURRENT_PROFILE_CHANGED") {
            @Suppress("DEPRECATION")
            val profile = intent.getParcelableExtra<Profile>("com.facebook.sdk.EXTRA_NEW_PROFILE")
            (holder.owner as ProfilePictureView).profileId = profile?.id
        }
    }
}
