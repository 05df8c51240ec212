/*
 * Declares the calls the player makes on a media decoder, with buffers passed by index. An index
 * from dequeueInputBufferIndex names the buffer to fill and then queue, either plainly or with
 * crypto data. An index from dequeueOutputBufferIndex names the buffer to read and then release.
 */
package codec

import android.media.MediaCodec
import android.media.MediaFormat
import android.os.Bundle
import android.os.Handler
import android.view.Surface
import crypto.CryptoData
import frames.FrameListener
import java.nio.ByteBuffer

/** A media codec as the player drives it: buffers in and out, surface and parameters. */
interface CodecAdapter {
    fun dequeueInputBufferIndex(): Int
    fun dequeueOutputBufferIndex(info: MediaCodec.BufferInfo): Int
    fun getInputBuffer(index: Int): ByteBuffer?
    fun getOutputBuffer(index: Int): ByteBuffer?
    fun getOutputFormat(): MediaFormat
    fun queueInputBuffer(index: Int, size: Int, flags: Int, timeUs: Long)
    fun queueSecureInputBuffer(index: Int, cryptoData: CryptoData, timeUs: Long, flags: Int)
    /**
     * The boolean either renders the buffer to the surface or drops it; the overload below renders
     * it at a time given in nanoseconds instead.
     */
    fun releaseOutputBuffer(index: Int, render: Boolean)
    fun releaseOutputBuffer(index: Int, renderTimeNs: Long)
    fun flush()
    fun release()
    fun setOnFrameRenderedListener(listener: FrameListener, handler: Handler)
    fun setOutputSurface(surface: Surface)
    fun setParameters(bundle: Bundle)
    fun setVideoScalingMode(mode: Int)
}
