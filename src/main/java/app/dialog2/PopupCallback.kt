package app.dialog2

/**
 * What a popup's action button does when tapped.
 */
fun interface PopupCallback {
    fun invoke()
}
