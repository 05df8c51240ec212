package playback

/** A failure of the player while it handled a message. */
class PlaybackFailure(message: String?, cause: Throwable?) : Exception(message, cause)
