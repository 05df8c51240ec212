package decoder

import io.bidmachine.media3.decoder.DecoderOutputBuffer

/** An output buffer of a [BufferedDecoder], handed back to it when its reader is done with it. */
class DecodedBuffer : DecoderOutputBuffer()
