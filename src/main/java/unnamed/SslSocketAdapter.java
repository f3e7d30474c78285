package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

/**
 * Reads and configures TLS extensions such as ALPN on the SSL sockets it matches.
 */
public interface SslSocketAdapter {
    boolean matchesSocket(SSLSocket socket);

    String getSelectedProtocol(SSLSocket socket);

    boolean supportsAlpn();

    void configureTls(SSLSocket socket, String hostname, List protocols);
}
