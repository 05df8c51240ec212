package audio

import audioproc.AudioProcessor

/** The step that skips long silences in the audio; off until the player turns it on. */
class SilenceAudioProcessor : AudioProcessor {
    var enabled: Boolean = false
}
