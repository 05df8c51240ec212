package app.ads.bidding

/** Hidden strings of the bidding wrappers: none is decoded; each call hands back its text as it stands. */
object StringCodec {
    @JvmStatic fun decode(encoded: String): String = encoded
}
