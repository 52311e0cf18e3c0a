/*
 * Adapts a CertJarReader opened on a file path to the CertSource interface, handing out its signer
 * certificate chain. Callers must call close when done, as extractSignatureInfo does in its
 * finally block.
 */
package com.cyroza.engine.pkginfo;

import com.cyroza.engine.security.CertJarReader;
import com.cyroza.engine.support.CertSource;
import com.cyroza.engine.support.IoUtils;

import java.io.IOException;
import java.util.Collection;

/**
 * 基于 JAR 文件的证书来源
 */
final class JarCertSource implements CertSource {
    private final CertJarReader jarFile;

    public JarCertSource(String filePath) throws IOException {
        jarFile = new CertJarReader(filePath);
    }

    @Override
    public final Collection getCertificates() {
        return jarFile.getSignerCertChain();
    }

    public final void close() {
        IoUtils.closeQuietly(jarFile);
    }
}
