package app.dialog2

/** The player's conditional subscription offer: its buy button runs [clickListener]. */
class EpisodeGridAdapter {
    var clickListener: PopupCallback? = null
}
