package loading

/** A loaded ad whose listener is told on the main thread. */
class LoadedItem(@JvmField val onLoaded: Runnable)
