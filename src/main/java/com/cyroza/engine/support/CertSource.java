package com.cyroza.engine.support;

import java.util.Collection;

/**
 * A source of signer certificates.
 */
public interface CertSource {
    Collection getCertificates();
}
