/*
 * Lets OkHttp run TLS on Conscrypt sockets. Each method that takes a socket first checks that it
 * is a Conscrypt socket; for any other socket it does nothing or returns null. isSupported defers
 * to ConscryptPlatform.
 */
package unnamed

import javax.net.ssl.SSLSocket

import okhttp3.Protocol
import okhttp3.internal.platform.ConscryptPlatform
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.SocketAdapter
import org.conscrypt.Conscrypt

/**
 * Socket adapter for SSL sockets provided by Conscrypt.
 */
class ConscryptSocketAdapter : SocketAdapter {
  override fun matchesSocket(sslSocket: SSLSocket) = Conscrypt.isConscrypt(sslSocket)

  override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
    return if (matchesSocket(sslSocket)) {
      Conscrypt.getApplicationProtocol(sslSocket)
    } else null
  }

  override fun isSupported(): Boolean {
    return ConscryptPlatform.isSupported
  }

  override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
    if (matchesSocket(sslSocket)) {
      Conscrypt.setUseSessionTickets(sslSocket, true)
      // Converts the protocol list into ALPN names for the handshake; the hostname argument is not
      // used here.
      Conscrypt.setApplicationProtocols(sslSocket, Platform.alpnProtocolNames(protocols).toTypedArray())
    }
  }

  companion object
}
