package model

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.data.DataFetcher

/** One load of an image's data: the [sourceKey] it is cached under and the [fetcher] that gets it. */
class LoadData(@JvmField val sourceKey: Key, @JvmField val fetcher: DataFetcher<*>)
