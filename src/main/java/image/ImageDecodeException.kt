package image

/** The name under which the image decoders throw media3's ImageDecoderException. */
typealias ImageDecodeException = androidx.media3.exoplayer.image.ImageDecoderException
