package media.seek

import androidx.media3.extractor.ExtractorInput

/** Finds, in a stream, the position nearest to a target timestamp, for a binary-search seek. */
interface BaseFilter {
    fun findTimestamp(input: ExtractorInput, targetTimestamp: Long): TimestampResult

    /** Told when the seek is over, to drop what the search kept. */
    fun onSeekFinished()
}
