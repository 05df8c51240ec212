package text

/** Hidden strings of the ad layer: none is decoded; each call hands back its text as it stands. */
object TextResolver {
    @JvmStatic fun resolve(encoded: String): String = encoded
}
