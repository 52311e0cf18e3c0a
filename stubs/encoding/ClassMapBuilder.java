// Stand-in for library glue internal ClassMapBuilder: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package encoding;

public class ClassMapBuilder {
    public <R> R register(Object p0, Object p1) { return null; }
}
