package codec

import android.media.MediaCodec
import frames.FrameListener

/** Hands the platform codec's rendered-frame calls on to [listener], naming the adapter. */
class FrameListenerBridge(val kind: Int, val codec: CodecAdapter, val listener: FrameListener) :
    MediaCodec.OnFrameRenderedListener {
    override fun onFrameRendered(mediaCodec: MediaCodec, presentationTimeUs: Long, nanoTime: Long) {
        listener.onFrameRendered(codec, presentationTimeUs, nanoTime)
    }
}
