/*
 * SSL socket adapter that passes work to an adapter built by a platform factory. Socket matching
 * is answered by the factory directly, while protocol lookup and TLS setup go through the delegate
 * once one exists. The delegate is created and read under this object's lock, so concurrent
 * callers share one instance. Until a matching socket arrives, getSelectedProtocol returns null
 * and configureTls does nothing.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

import kotlin.jvm.internal.Intrinsics;

/** Creates its delegate adapter lazily, the first time the factory matches a socket. */
public final class LazySocketAdapter implements SslSocketAdapter {
    public SslSocketAdapter delegate;
    public final SslSocketAdapterFactory platformFactory;

    public LazySocketAdapter(SslSocketAdapterFactory platformFactory) {
        this.platformFactory = platformFactory;
    }

    @Override
    public final boolean matchesSocket(SSLSocket socket) {
        return this.platformFactory.matchesSocket(socket);
    }

    @Override
    public final String getSelectedProtocol(SSLSocket socket) {
        SslSocketAdapter socketAdapter;
        synchronized (this) {
            // Once set, the delegate is reused for every later socket, even one the factory would
            // not match.
            if (this.delegate == null && this.platformFactory.matchesSocket(socket)) {
                this.delegate = this.platformFactory.createAdapter(socket);
            }
            socketAdapter = this.delegate;
        }
        if (socketAdapter == null) {
            return null;
        }
        return socketAdapter.getSelectedProtocol(socket);
    }

    @Override
    public final boolean supportsAlpn() {
        // Reports ALPN support unconditionally, even before any delegate exists.
        return true;
    }

    @Override
    public final void configureTls(SSLSocket socket, String hostname, List protocols) {
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        SslSocketAdapter socketAdapter;
        synchronized (this) {
            if (this.delegate == null && this.platformFactory.matchesSocket(socket)) {
                this.delegate = this.platformFactory.createAdapter(socket);
            }
            socketAdapter = this.delegate;
        }
        if (socketAdapter != null) {
            socketAdapter.configureTls(socket, hostname, protocols);
        }
    }
}
