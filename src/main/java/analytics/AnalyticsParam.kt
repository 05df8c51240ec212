package analytics

import com.bumptech.glide.load.Options

/** The options a cached item is written to disk with; it hands on to Glide's [Options]. */
class AnalyticsParam(@JvmField val options: Options = Options())
