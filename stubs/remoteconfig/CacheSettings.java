// Stand-in for library glue internal CacheSettings: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package remoteconfig;

public class CacheSettings {
    public java.util.Date expiry;
}
