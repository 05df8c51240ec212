package app.ads.bidding

/** Hidden strings of the bidding code: none is decoded; each call hands back its text as it stands. */
object StringDecoder {
    @JvmStatic fun decode(encoded: String): String = encoded
}
