package mediacodec

/** Gives the score of a decoder when decoders are sorted. */
interface ScoreProvider {
    fun getScore(codec: Any?): Int
}
