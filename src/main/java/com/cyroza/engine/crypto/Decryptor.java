/*
 * Decrypts strings, stream contents or byte arrays, and reports IV and key size through
 * CipherInfo.
 */
package com.cyroza.engine.crypto;

import java.io.IOException;
import java.io.InputStream;

public interface Decryptor extends CipherInfo {
    String decryptString(String str);

    byte[] decryptStream(InputStream ins) throws IOException;

    byte[] decryptBytes(byte[] datas);
}
