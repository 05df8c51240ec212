package decoding

/** The decoders' name for media3's ParserException: data that cannot be read as the expected format. */
typealias NewAdapter = androidx.media3.common.ParserException
