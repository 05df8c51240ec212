package app.ads.bidding

/**
 * The ad layer hides its own strings (event names, keys, messages) behind these calls. None is
 * decoded here: each call hands back the text it was given, as it stands in the code.
 */
object AdMessages {
    @JvmStatic fun decode(encoded: String): String = encoded
    @JvmStatic fun message(encoded: String): String = encoded
    @JvmStatic fun errorMessage(encoded: String): String = encoded
    @JvmStatic operator fun get(encoded: String): String = encoded
    @JvmStatic fun resolve(encoded: String): String = encoded
    @JvmStatic fun create(encoded: String): String = encoded
    @JvmStatic fun key(encoded: String): String = encoded
}
