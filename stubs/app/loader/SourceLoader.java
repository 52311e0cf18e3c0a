// Stand-in for library glue internal SourceLoader: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package app.loader;

public class SourceLoader implements app.loader.Loader {
    public SourceLoader(Object p0, Object p1) {}
    public SourceLoader() {}
}
