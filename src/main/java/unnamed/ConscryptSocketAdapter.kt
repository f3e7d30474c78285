package unnamed

import javax.net.ssl.SSLSocket

import org.conscrypt.Conscrypt

/**
 * Socket adapter for SSL sockets provided by Conscrypt.
 */
class ConscryptSocketAdapter : SocketAdapter {
  override fun isSupported(sslSocket: SSLSocket) = Conscrypt.isConscrypt(sslSocket)

  /**
   * Non-Conscrypt sockets report no protocol instead of failing.
   */
  override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
    return if (isSupported(sslSocket)) {
      Conscrypt.getApplicationProtocol(sslSocket)
    } else null
  }

  override fun isSupportedPlatform(): Boolean {
    return ConscryptAvailability.isSupported
  }

  /**
   * Sockets from other providers are left unchanged; Conscrypt ones get session tickets and the
   * ALPN list.
   */
  override fun configureProtocols(sslSocket: SSLSocket, hostname: String?, protocols: List<*>) {
    if (isSupported(sslSocket)) {
      Conscrypt.setUseSessionTickets(sslSocket, true)
      Conscrypt.setApplicationProtocols(sslSocket, AlpnProtocols.names(protocols).toTypedArray())
    }
  }

  companion object
}
