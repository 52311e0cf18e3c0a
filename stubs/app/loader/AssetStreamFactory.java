// Stand-in for library glue internal AssetStreamFactory: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package app.loader;

public interface AssetStreamFactory {
}
