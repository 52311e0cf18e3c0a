// Stand-in for library glue internal CacheSettings: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package remoteconfig;

public class CacheSettings {
    public java.util.Date expiry;
}
