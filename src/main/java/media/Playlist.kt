package media

/** Playlist-wide marks. */
object Playlist {
    /** Set while a playlist update is being applied. */
    @JvmField
    var flag: Boolean = false
}
