package imageheader

import java.io.IOException

/** The image header ended before the reader had what it needed. */
class EndOfFileException : IOException("Unexpectedly reached end of a file")
