// Stand-in for library glue internal AssetStreamFactory: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package app.loader;

public interface AssetStreamFactory {
}
