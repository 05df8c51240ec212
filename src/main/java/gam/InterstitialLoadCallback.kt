package gam

/** The load callback of a GAM ad: the [ad] it loads for and the [listener] it reports to. */
class InterstitialLoadCallback(@JvmField val ad: Any?, @JvmField val listener: Any?)
