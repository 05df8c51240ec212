package audio

/**
 * The audio attributes that a player is set up with; the platform AudioAttributes are built from
 * them. The defaults are unknown content (0), no flags, media usage (1), capture allowed by all (1)
 * and automatic spatialization (0).
 */
class MediaAudioAttributes(
    @JvmField val contentType: Int = 0,
    @JvmField val flags: Int = 0,
    @JvmField val usage: Int = 1,
    @JvmField val allowedCapturePolicy: Int = 1,
    @JvmField val spatializationBehavior: Int = 0
)
