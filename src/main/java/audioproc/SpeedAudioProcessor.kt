package audioproc

import java.nio.ByteBuffer
import java.nio.ShortBuffer

/** The step that changes the audio's playback speed and pitch; the chain sets its state up front. */
class SpeedAudioProcessor : AudioProcessor {
    var speed: Float = 1.0f
    var pitch: Float = 1.0f
    var pendingInputAudioFormat: AudioFormat = AudioFormat.NOT_SET
    var pendingOutputAudioFormat: AudioFormat = AudioFormat.NOT_SET
    var inputAudioFormat: AudioFormat = AudioFormat.NOT_SET
    var outputAudioFormat: AudioFormat = AudioFormat.NOT_SET
    var buffer: ByteBuffer = AudioProcessor.EMPTY_BUFFER
    var shortBuffer: ShortBuffer = AudioProcessor.EMPTY_BUFFER.asShortBuffer()
    var outputBuffer: ByteBuffer = AudioProcessor.EMPTY_BUFFER
    var pendingOutputSampleRate: Int = -1
}
