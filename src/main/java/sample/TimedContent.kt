package sample

import androidx.media3.common.text.Cue

/** Subtitle [content] (cues) shown from [timeUs] for [durationUs] microseconds. */
class TimedContent(
    @JvmField val content: List<Cue>,
    @JvmField val timeUs: Long,
    @JvmField val durationUs: Long,
)
