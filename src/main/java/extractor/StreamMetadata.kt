package extractor

/** A FLAC stream's [sampleRate] (Hz) and [totalSamples] count. */
class StreamMetadata(@JvmField val sampleRate: Int, @JvmField val totalSamples: Long)
