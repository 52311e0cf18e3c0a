package com.cyroza.engine.security;

import com.cyroza.engine.digest.Md5Util;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Reads an APK as a signed jar: the signer certificates of its entries and a hash over the
 * entries' names and CRCs.
 */
public final class CertJarReader implements Closeable {
    private final JarFile jar;

    public CertJarReader(String path) throws IOException {
        this.jar = new JarFile(path, true);
    }

    /** MD5 over every entry's name and CRC, in archive order. */
    public final String getFileHash() {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            Enumeration<JarEntry> entries = jar.entries();
            while (entries.hasMoreElements()) {
                JarEntry e = entries.nextElement();
                md.update(e.getName().getBytes("UTF-8"));
                md.update(Long.toHexString(e.getCrc()).getBytes("UTF-8"));
            }
            return Md5Util.toHex(md.digest());
        } catch (NoSuchAlgorithmException | IOException e) {
            return null;
        }
    }

    /** The certificates of the first signed entry (its content is read to verify it), or null. */
    public final Collection<Certificate> getSignerCertChain() {
        Enumeration<JarEntry> entries = jar.entries();
        byte[] buf = new byte[8192];
        while (entries.hasMoreElements()) {
            JarEntry e = entries.nextElement();
            if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
            try (InputStream in = jar.getInputStream(e)) {
                while (in.read(buf) != -1) {
                    // reading the entry fully lets the jar check its signature
                }
            } catch (IOException | SecurityException ex) {
                return null;
            }
            Certificate[] certs = e.getCertificates();
            if (certs != null && certs.length > 0) {
                Collection<Certificate> list = new ArrayList<>();
                for (Certificate c : certs) list.add(c);
                return list;
            }
            return null;
        }
        return null;
    }

    @Override
    public final void close() throws IOException {
        jar.close();
    }
}
