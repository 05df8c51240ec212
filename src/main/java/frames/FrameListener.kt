package frames

import codec.CodecAdapter

/** Told each time a codec has rendered an output frame. */
interface FrameListener {
    fun onFrameRendered(codec: CodecAdapter, presentationTimeUs: Long, nanoTime: Long)
}
