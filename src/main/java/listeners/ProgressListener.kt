package listeners

import java.security.MessageDigest

/** Adds an option's [value] to the digest of a cache key, after the option's own [keyBytes]. */
interface ProgressListener {
    fun updateDigest(keyBytes: ByteArray?, value: Any?, digest: MessageDigest?)
}
