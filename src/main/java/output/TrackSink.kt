package output

import androidx.media3.common.TrackFormat

/** Takes one track's format and samples. */
interface TrackSink {
    fun format(format: TrackFormat)
}
