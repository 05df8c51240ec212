package app.home2

/**
 * State of the home screen shared by its pages: whether the home page is in front, and the mute
 * toggle of the home previews with the music volume to give back when it is turned off.
 */
object AppStateHolder {
    var isMuted = false
    var savedVolume = 0
    var isActive = false
        private set

    fun setActive(active: Boolean) {
        isActive = active
    }
}
