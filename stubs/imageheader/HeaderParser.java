// Stand-in for library glue internal HeaderParser: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package imageheader;

public class HeaderParser {
    public <R> R getOrientation(Object p0, Object p1) { return null; }
    public <R> R getType(Object p0) { return null; }
    public <R> R matchesFormat(Object p0, Object p1) { return null; }
}
