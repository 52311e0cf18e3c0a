// Stand-in for library glue internal LoaderRegistry: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package app.loader;

public class LoaderRegistry {
    public <R> R build(Object p0, Object p1) { return null; }
}
