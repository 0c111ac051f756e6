/*
 * Supplies TLS sockets to the Apache HttpClient, with server checks run by PinnedTrustManager. The
 * superclass is built from the same trust store, but both createSocket overrides take sockets from
 * a private SSLContext set up with the pinning manager and no client keys.
 */
package com.zenbevio.secure.net;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * TLS socket factory that checks server certificates with {@link PinnedTrustManager}.
 */
public class TlsSocketFactory extends SSLSocketFactory {
    SSLContext sslContext = SSLContext.getInstance("TLS");

    public TlsSocketFactory(KeyStore truststore) throws NoSuchAlgorithmException,
    KeyManagementException, KeyStoreException, UnrecoverableKeyException {
        super(truststore);

        // Null key managers mean no client certificate is offered, and a null random source lets
        // SSLContext use its default SecureRandom.
        sslContext.init(null, new TrustManager[] { new PinnedTrustManager(truststore) }, null);
    }

    public Socket createSocket() throws IOException {
    	SSLSocket socket = (SSLSocket) sslContext.getSocketFactory().createSocket();
        return socket;
    }

    /**
     * Layers TLS over an already connected socket for host and port; autoClose decides whether
     * closing the TLS socket also closes the underlying one.
     */
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose)
            throws IOException {
        return sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
    }
}
