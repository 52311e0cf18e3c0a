// Stand-in for library glue internal ConfigFetcher_cacheSettings: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package remoteconfig;

public class ConfigFetcher_cacheSettings {
    public <R> R load() { return null; }
}
