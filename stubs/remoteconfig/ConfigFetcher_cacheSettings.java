// Stand-in for library glue internal ConfigFetcher_cacheSettings: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package remoteconfig;

public class ConfigFetcher_cacheSettings {
    public <R> R load() { return null; }
}
