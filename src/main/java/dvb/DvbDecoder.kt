package dvb

import androidx.media3.extractor.text.dvb.DvbParser
import subtitle.SubtitleDecoder

/** Decodes dvb subtitles with media3's parser. */
class DvbDecoder(initializationData: List<ByteArray>) : SubtitleDecoder(DvbParser(initializationData))
