/*
 * Adapts SSL sockets recognised by SSLSockets for OkHttp. It turns on session tickets and writes
 * ALPN protocol names into the socket's SSL parameters, then reads back the negotiated protocol.
 * Support is delegated to Android10SocketAdapter.
 */
package unnamed

import android.net.ssl.SSLSockets
import java.io.IOException
import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.Android10SocketAdapter
import okhttp3.internal.platform.android.SocketAdapter

/**
 * Socket adapter that reads and writes the ALPN protocols through [SSLSockets].
 */
class d9 : SocketAdapter {

  override fun matchesSocket(sslSocket: SSLSocket): Boolean {
    return SSLSockets.isSupportedSocket(sslSocket)
  }

  override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
    val name = sslSocket.applicationProtocol
    // Null or empty means no protocol was negotiated.
    return if (name == null || name == "") null else name
  }

  override fun isSupported(): Boolean = a.isSupported()

  override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
    try {
      SSLSockets.setUseSessionTickets(sslSocket, true)
      // sslParameters returns a copy, so it must be reassigned for the change to apply.
      sslSocket.sslParameters = sslSocket.sslParameters.apply {
        applicationProtocols = Platform.alpnProtocolNames(protocols)
          .toTypedArray()
      }
    } catch (iae: IllegalArgumentException) {
      // Rethrown as IOException so callers see an I/O failure.
      throw IOException("Android internal error", iae)
    }
  }

  companion object {
    @JvmField
    val a = Android10SocketAdapter
  }
}
