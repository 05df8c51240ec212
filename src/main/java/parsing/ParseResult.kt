package parsing

/** A parsed animation, or the error that stopped the parse. */
class ParseResult(@JvmField val value: Any?, @JvmField val exception: Throwable?)
