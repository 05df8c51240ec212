package subrip

import androidx.media3.extractor.text.subrip.SubripParser
import subtitle.SubtitleDecoder

/** Decodes subrip subtitles with media3's parser. */
class SubripDecoder : SubtitleDecoder(SubripParser())
