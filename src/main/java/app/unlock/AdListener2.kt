package app.unlock

/** The unlock ad's listener for a screen: [kind] names the screen's case, [target] the screen. */
class AdListener2(@JvmField val target: Any?, @JvmField val kind: Int)
