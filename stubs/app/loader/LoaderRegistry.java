// Stand-in for library glue internal LoaderRegistry: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package app.loader;

public class LoaderRegistry {
    public <R> R build(Object p0, Object p1) { return null; }
}
