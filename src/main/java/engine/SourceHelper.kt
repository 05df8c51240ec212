package engine

import com.bumptech.glide.load.engine.DiskCacheStrategy

/** What a load's generators share: its disk cache strategy. */
class SourceHelper(@JvmField val diskCacheStrategy: DiskCacheStrategy)
