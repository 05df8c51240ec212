package webvtt

import cues.SubtitleCue

/** A WebVTT cue with the times (in microseconds) it is shown from and until. */
class TimedCue(val cue: SubtitleCue, val startTime: Long, val endTime: Long)
