package io.bidmachine.media3.exoplayer

/** Tells the player when the audio is about to become noisy (headphones pulled out), so that it pauses. */
object AudioBecomingNoisyManager {
    interface EventListener {
        fun onAudioBecomingNoisy()
    }
}
