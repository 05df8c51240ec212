package pgs

import androidx.media3.extractor.text.pgs.PgsParser
import subtitle.SubtitleDecoder

/** Decodes pgs subtitles with media3's parser. */
class PgsDecoder : SubtitleDecoder(PgsParser())
