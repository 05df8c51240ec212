package ssa

import androidx.media3.extractor.text.ssa.SsaParser
import subtitle.SubtitleDecoder

/** Decodes ssa subtitles with media3's parser. */
class SsaDecoder(initializationData: List<ByteArray>) : SubtitleDecoder(SsaParser(initializationData))
