package ttml

import androidx.media3.extractor.text.ttml.TtmlParser
import subtitle.SubtitleDecoder

/** Decodes ttml subtitles with media3's parser. */
class TtmlDecoder : SubtitleDecoder(TtmlParser())
