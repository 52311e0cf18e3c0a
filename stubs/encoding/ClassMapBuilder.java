// Stand-in for library glue internal ClassMapBuilder: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package encoding;

public class ClassMapBuilder {
    public <R> R register(Object p0, Object p1) { return null; }
}
