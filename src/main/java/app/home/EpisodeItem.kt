package app.home

import app.imageloader.ImageLoader2
import images.ImageBinder

/** An episode row whose cover [host] loads; the loaded bitmap is bound on host's main thread. */
class EpisodeItem(holder: Holder, @JvmField val host: ImageLoader2) : ImageBinder(holder)
