/*
 * Exposes the IV and key size that a cipher wrapper reports.
 */
package com.cyroza.engine.crypto;

public interface CipherInfo {
    byte[] getIv();

    int getKeySize();
}
