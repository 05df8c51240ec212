package subtitle

import androidx.media3.extractor.text.SubtitleParser

/** A subtitle decoder for one format; it hands the subtitle bytes on to media3's [parser]. */
open class SubtitleDecoder(@JvmField val parser: SubtitleParser)
