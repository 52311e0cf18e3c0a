// Stand-in for library glue internal Loader: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package app.loader;

public interface Loader {
}
