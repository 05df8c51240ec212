package signals

/** The collector's target and its slot config, handed in together. */
class SignalPair(@JvmField val primary: Any?, @JvmField val secondary: Any?)
