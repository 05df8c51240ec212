package memorycache

/** The name under which the image loader uses its strong cache layer. */
typealias StrongMemoryCache = StrongCache
