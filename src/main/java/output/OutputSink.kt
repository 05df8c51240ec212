package output

/** An extractor's output: one TrackSink for each track id, of a track type. */
interface OutputSink {
    fun track(id: Int, type: Int): TrackSink
}
