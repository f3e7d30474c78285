/*
 * Cleans a server certificate chain for OkHttp by passing it to the platform trust manager
 * extensions, which check it against the hostname and return the verified chain. Equality and
 * hashing follow the identity of the wrapped trust manager, so two cleaners built on the same
 * manager compare equal.
 */
package unnamed

import android.net.http.X509TrustManagerExtensions
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager
import okhttp3.internal.tls.CertificateChainCleaner

class CertChainCleaner(private val trustManager: X509TrustManager, private val trustManagerExtensions: X509TrustManagerExtensions) : CertificateChainCleaner() {
    override fun equals(other: Any?): Boolean {
        return other is CertChainCleaner && other.trustManager === trustManager
    }

    override fun hashCode(): Int {
        return System.identityHashCode(trustManager)
    }

    override fun clean(chain: List<Certificate>, hostname: String): List<Certificate> {
        val certificates = (chain as List<X509Certificate>).toTypedArray()
        return try {
            trustManagerExtensions.checkServerTrusted(certificates, "RSA", hostname)
        } catch (certificateException: CertificateException) {
            // A rejected chain surfaces as SSLPeerUnverifiedException that keeps the original
            // CertificateException as its cause.
            throw SSLPeerUnverifiedException(certificateException.message).apply { initCause(certificateException) }
        }
    }
}
