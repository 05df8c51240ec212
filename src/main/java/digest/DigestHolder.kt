package digest

import java.security.MessageDigest

/** A pooled SHA-256 digest for making cache keys. */
class DigestHolder {
    @JvmField
    val digest: MessageDigest = MessageDigest.getInstance("SHA-256")
}
