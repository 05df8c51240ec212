package util

/** Hidden strings of the ad screens: none is decoded; each call hands back its text as it stands. */
object StringDecoder {
    @JvmStatic fun decode(encoded: String): String = encoded
}
