/*
 * Keeping this API 32 builder call behind @RequiresApi(32) makes lint require a version check at
 * each caller.
 */
package audio

import android.media.AudioAttributes
import androidx.annotation.RequiresApi

/** AudioAttributes settings that exist from API 32. */
@RequiresApi(32)
object AudioAttributesApi32 {
    @JvmStatic
    fun setSpatializationBehavior(builder: AudioAttributes.Builder, behavior: Int) {
        // The behavior value goes to the platform builder unchanged.
        builder.setSpatializationBehavior(behavior)
    }
}
