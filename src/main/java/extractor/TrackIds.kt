package extractor

/**
 * Hands out track ids: [trackId] counts up from [firstTrackId] by [trackIdIncrement], and [formatId]
 * is "prefix/trackId". nextId() must be called before either is read.
 */
class TrackIds(private val prefix: Int, private val firstTrackId: Int, private val trackIdIncrement: Int) {
    @JvmField
    var trackId: Int = Int.MIN_VALUE

    @JvmField
    var formatId: String = ""

    fun nextId() {
        trackId = if (trackId == Int.MIN_VALUE) firstTrackId else trackId + trackIdIncrement
        formatId = (if (prefix != Int.MIN_VALUE) "$prefix/" else "") + trackId
    }

    fun checkInitialized() {
        check(trackId != Int.MIN_VALUE) { "generateNewId() must be called before retrieving ids." }
    }
}
