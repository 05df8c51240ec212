package crypto

import android.media.MediaCodec

/** The encryption data of one input sample, in the platform codec's form. */
class CryptoData {
    val frameworkInfo = MediaCodec.CryptoInfo()
}
