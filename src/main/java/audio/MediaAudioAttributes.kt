package audio

/** The audio attributes that a player is set up with; the platform AudioAttributes are built from them. */
class MediaAudioAttributes
