// Stand-in for library glue internal CombinedProvider: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package app.component;

public class CombinedProvider {
    public CombinedProvider(Object p0, Object p1, Object p2, Object p3) {}
    public CombinedProvider() {}
}
