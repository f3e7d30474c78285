package unnamed;

import javax.net.ssl.SSLSocket;

/**
 * Creates an SslSocketAdapter for the sockets it matches.
 */
public interface SslSocketAdapterFactory {
    boolean matchesSocket(SSLSocket socket);

    SslSocketAdapter createAdapter(SSLSocket socket);
}
