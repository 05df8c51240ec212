package audiosink

/** The configuration of an audio track. */
class AudioTrackConfig(@JvmField val encoding: Int, @JvmField val sampleRate: Int, @JvmField val channelConfig: Int)
