package tx3g

import androidx.media3.extractor.text.tx3g.Tx3gParser
import subtitle.SubtitleDecoder

/** Decodes tx3g subtitles with media3's parser. */
class Tx3gDecoder(initializationData: List<ByteArray>) : SubtitleDecoder(Tx3gParser(initializationData))
