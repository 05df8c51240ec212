package output

import androidx.media3.common.IIIIIHI_2

/** Takes one track's format and samples. */
interface TrackSink {
    fun format(format: IIIIIHI_2)
}
