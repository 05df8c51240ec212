package app.io

import java.io.InputStream

/** The stream that a response body is read from. */
class StreamSource(@JvmField val input: InputStream)
