package unnamed

import android.net.ssl.SSLSockets
import java.io.IOException
import javax.net.ssl.SSLSocket

/**
 * Socket adapter that reads and writes the ALPN protocols through [SSLSockets].
 */
class d9 : hc4 {

  override fun a(sslSocket: SSLSocket): Boolean {
    return SSLSockets.isSupportedSocket(sslSocket)
  }

  override fun b(sslSocket: SSLSocket): String? {
    val name = sslSocket.applicationProtocol
    // An empty protocol becomes null, so callers get one value meaning none was negotiated.
    return if (name == null || name == "") null else name
  }

  override fun c(): Boolean = a.p()

  override fun d(sslSocket: SSLSocket, hostname: String?, protocols: List<*>) {
    try {
      e4.s(sslSocket)
      sslSocket.sslParameters = sslSocket.sslParameters.apply {
        applicationProtocols = gx.c(protocols)
          .toTypedArray()
      }
    } catch (iae: IllegalArgumentException) {
      // Rethrown as IOException so callers that handle I/O failures also catch this.
      throw IOException("Android internal error", iae)
    }
  }

  companion object {
    @JvmField
    val a = gx(25, 0)
  }
}
