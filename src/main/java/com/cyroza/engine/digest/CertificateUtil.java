package com.cyroza.engine.digest;

import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.Collection;

/**
 * Certificate helpers for signer checks.
 */
public final class CertificateUtil {
    private CertificateUtil() {
    }

    /** The first end-entity certificate (one that is no CA), else the first one. */
    public static Certificate selectSignerCertificate(Collection certs) {
        Certificate first = null;
        for (Object o : certs) {
            Certificate c = (Certificate) o;
            if (first == null) first = c;
            if (c instanceof X509Certificate && ((X509Certificate) c).getBasicConstraints() < 0) return c;
        }
        return first;
    }

    /** Hex of the RSA modulus, or of the encoded key for other key types. */
    public static String publicKeyValueHex(PublicKey key) {
        if (key instanceof RSAPublicKey) return ((RSAPublicKey) key).getModulus().toString(16);
        byte[] enc = key.getEncoded();
        return enc == null ? null : Md5Util.toHex(enc);
    }
}
