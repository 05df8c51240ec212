/*
 * Checks that every field set on a MediaAudioAttributes comes through on the platform
 * AudioAttributes that TypedWrapper builds from it. The test runs under Robolectric so that the
 * framework's AudioAttributes class and its constants are available.
 */
package app.dispatch

import android.media.AudioAttributes
import audio.MediaAudioAttributes
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlatformAudioAttributesTest {
    @Test
    fun theRequestedContentTypeUsageFlagsAndPoliciesReachThePlatformAttributes() {
        val requested = MediaAudioAttributes(
            contentType = AudioAttributes.CONTENT_TYPE_SPEECH,
            flags = AudioAttributes.FLAG_AUDIBILITY_ENFORCED,
            usage = AudioAttributes.USAGE_ALARM,
            allowedCapturePolicy = AudioAttributes.ALLOW_CAPTURE_BY_NONE,
            spatializationBehavior = AudioAttributes.SPATIALIZATION_BEHAVIOR_NEVER
        )

        // The cast fails with a ClassCastException, and so fails the test, if target holds
        // anything other than an AudioAttributes.
        val built = TypedWrapper(requested).target as AudioAttributes

        assertEquals(AudioAttributes.CONTENT_TYPE_SPEECH, built.contentType)
        assertEquals(AudioAttributes.USAGE_ALARM, built.usage)
        // Masking with FLAG_AUDIBILITY_ENFORCED lets the check pass whatever other flag bits the
        // built attributes carry.
        assertEquals(AudioAttributes.FLAG_AUDIBILITY_ENFORCED, built.flags and AudioAttributes.FLAG_AUDIBILITY_ENFORCED)
        assertEquals(AudioAttributes.ALLOW_CAPTURE_BY_NONE, built.allowedCapturePolicy)
        assertEquals(AudioAttributes.SPATIALIZATION_BEHAVIOR_NEVER, built.spatializationBehavior)
    }
}
