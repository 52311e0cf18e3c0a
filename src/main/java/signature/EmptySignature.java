/*
 * A cache key that adds no bytes to a digest. It keeps default identity equality, so INSTANCE
 * equals only itself.
 */
package signature;

import java.security.MessageDigest;

import keys.CacheKey;

public final class EmptySignature implements CacheKey {
    public static final EmptySignature INSTANCE = new EmptySignature();

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
    }

    @Override
    public final String toString() {
        return "EmptySignature";
    }
}
