package app.ads.adapter

/**
 * The screen that opened a dialog, kept on the dialog so its buttons can reach back to it: the
 * search page (kind 13) for the clear-history dialog, the home list (kind 15) for the type picker.
 */
class AdLayoutHolder(@JvmField val owner: Any, @JvmField val kind: Int)
