package source

/** Where a cached source is read from. */
class SourceConfig(@JvmField val uri: String?)
