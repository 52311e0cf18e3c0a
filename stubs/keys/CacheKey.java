// Stand-in for library glue internal CacheKey: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package keys;

public interface CacheKey {
    java.nio.charset.Charset CHARSET = null;
    default void updateDigest(java.security.MessageDigest p0) throws java.lang.Exception { }
}
