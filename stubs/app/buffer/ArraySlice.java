// Stand-in for library glue internal ArraySlice: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package app.buffer;

public class ArraySlice {
    public Object array;
    public int limit;
    public int offset;
    public ArraySlice(Object p0, Object p1, Object p2) {}
    public ArraySlice() {}
}
