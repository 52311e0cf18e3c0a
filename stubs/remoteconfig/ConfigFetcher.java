// Stand-in for library glue internal ConfigFetcher: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package remoteconfig;

public class ConfigFetcher {
    public remoteconfig.ConfigFetcher_cacheSettings cacheSettings;
    public Object clock;
    public java.util.concurrent.Executor executor;
    public Object installationsRef;
    public <R> R applyCachedConfig() { return null; }
    public <R> R needsFetch() { return null; }
    public <R> R setFetchInProgress(Object p0) { return null; }
}
