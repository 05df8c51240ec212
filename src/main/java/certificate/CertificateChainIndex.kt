/*
 * Indexes trusted CA certificates by subject name so OkHttp can find the issuer of a certificate
 * while building a chain. A lookup narrows the candidates by the certificate's issuer name, then
 * picks one by verifying the signature with each candidate's public key.
 */
package certificate

import java.security.cert.X509Certificate
import okhttp3.internal.tls.TrustRootIndex
import javax.security.auth.x500.X500Principal

class CertificateChainIndex(vararg caCerts: X509Certificate) : TrustRootIndex {

  private val subjectToCerts: MutableMap<X500Principal, MutableSet<X509Certificate>>

  init {
    subjectToCerts = LinkedHashMap()
    for (caCert in caCerts) {
      val subject = caCert.subjectX500Principal
      var subjectCaCerts = subjectToCerts[subject]

      if (subjectCaCerts == null) {
        // LinkedHashSet drops duplicate certificates and keeps insertion order, so the first-added
        // candidate is tried first.
        subjectCaCerts = LinkedHashSet()
        subjectToCerts[subject] = subjectCaCerts
      }
      subjectCaCerts.add(caCert)
    }
  }

  override fun findByIssuerAndSignature(cert: X509Certificate): X509Certificate? {
    val issuer = cert.issuerX500Principal
    val subjectCaCerts = subjectToCerts[issuer] ?: return null

    for (caCert in subjectCaCerts) {
      val publicKey = caCert.publicKey
      // Any exception from verify counts as a mismatch, and the loop moves on to the next
      // candidate.
      try {
        cert.verify(publicKey)
        return caCert
      } catch (e: Exception) {
        // Keep going
      }
    }
    return null
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CertificateChainIndex) return false
    // Two indexes are equal when they map the same subjects to equal certificate sets.
    return other.subjectToCerts == this.subjectToCerts
  }

  override fun hashCode(): Int {
    return subjectToCerts.hashCode()
  }
}
