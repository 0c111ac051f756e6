/*
 * Wraps two X509 trust managers, one built from the given trust store and one from the platform's
 * default store, and adds a name-based pin on the server's first certificate. A server chain
 * passes when either delegate accepts it and the hash of that certificate's issuer and subject
 * names appears in pinnedHashes. Client checks and accepted issuers go only to the trust-store
 * delegate.
 */
package com.zenbevio.secure.net;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;
import javax.security.auth.x500.X500Principal;

/**
 * Accepts a server certificate only if its chain is trusted by the platform or the given trust store
 * and the hash of its issuer and subject names is pinned.
 */
class PinnedTrustManager implements X509TrustManager {

	/**
	 * Each entry is the String.hashCode of the issuer name followed by the subject name, computed
	 * as in checkServerTrusted; adding a value here pins one more certificate.
	 */
	private final static int[] pinnedHashes = { 
			1373588620
    };

    private X509TrustManager delegate = null;

    private X509TrustManager platformDelegate = null;

    public PinnedTrustManager(KeyStore truststore) throws KeyStoreException, NoSuchAlgorithmException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory
                .getDefaultAlgorithm());
        factory.init(truststore);

        TrustManager[] tm = factory.getTrustManagers();
        if (tm.length == 0) {
            throw new NoSuchAlgorithmException("no trust manager found");
        }

        // Only the first manager from each factory is used.
        this.delegate = (X509TrustManager) tm[0];

        TrustManagerFactory platformFactory = TrustManagerFactory.getInstance(TrustManagerFactory
                .getDefaultAlgorithm());
        // Initializing with a null KeyStore selects the platform's default trusted certificates.
        platformFactory.init((KeyStore) null);

        TrustManager[] ptm = platformFactory.getTrustManagers();
        if (ptm.length == 0) {
            throw new NoSuchAlgorithmException("no trust manager found");
        }

        this.platformDelegate = (X509TrustManager) ptm[0];
    }

    @Override
    public void checkClientTrusted(X509Certificate[] cert, String authType)
            throws CertificateException {
        this.delegate.checkClientTrusted(cert, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] certs, String authType)
            throws CertificateException {
        // The platform store is tried first; if it rejects the chain, the trust-store delegate
        // decides, and its CertificateException propagates. A null or empty chain is rejected
        // outright.
        if (certs != null && certs.length > 0) {
            try {
                this.platformDelegate.checkServerTrusted(certs, authType);
            } catch (CertificateException e) {
                this.delegate.checkServerTrusted(certs, authType);
            }

            X509Certificate cert = certs[0];
            X500Principal xp1 = cert.getIssuerX500Principal();
            X500Principal xp2 = cert.getSubjectX500Principal();

            // The pin depends only on certs[0]'s issuer and subject names in getName's RFC 2253
            // form, so any chain element after the first is not pinned.
            int hash = (xp1.getName() + xp2.getName()).hashCode();

            boolean ok = false;
            for (int i : pinnedHashes) {
                if (i == hash) {
                    ok = true;
                }
            }

            if (!ok) {
                throw new CertificateException();
            }
        } else {
            throw new CertificateException();
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return this.delegate.getAcceptedIssuers();
    }
}
