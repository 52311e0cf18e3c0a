/*
 * Encrypts a byte array, and reports IV and key size through CipherInfo.
 */
package com.cyroza.engine.crypto;

public interface Encryptor extends CipherInfo {
    byte[] encryptBytes(byte[] datas);
}
