package mediacodec

/** Ranks a decoder: a higher score is tried first. */
interface CodecScorer {
    fun getScore(codec: Any?): Int
}
