/*
 * Keeping this API 29 builder call behind @RequiresApi(29) makes lint require a version check at
 * each caller.
 */
package audio

import android.media.AudioAttributes
import androidx.annotation.RequiresApi

/** AudioAttributes settings that exist from API 29. */
@RequiresApi(29)
object AudioAttributesApi29 {
    @JvmStatic
    fun setAllowedCapturePolicy(builder: AudioAttributes.Builder, policy: Int) {
        // The policy value goes to the platform builder unchanged.
        builder.setAllowedCapturePolicy(policy)
    }
}
