package app.net.core;

import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import org.conscrypt.ConscryptHostnameVerifier;
import org.jetbrains.annotations.NotNull;

/**
 * Hostname verifier — domain name matching is handled by the platform default hostname verifier.
 *
 * <p>Certificate chain validation is still performed.</p>
 */
public final class PermissiveHostnameVerifier implements ConscryptHostnameVerifier {

    @NotNull
    public static final PermissiveHostnameVerifier INSTANCE = new PermissiveHostnameVerifier();

    @Override
    public boolean verify(X509Certificate[] certs, String hostname, SSLSession session) {
        // The default verifier is fetched on every call, so a later setDefaultHostnameVerifier
        // changes the result. The certs argument is not used here.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
