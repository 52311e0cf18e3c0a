// Stand-in for library glue internal ContextInspector: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package appinfo;

public class ContextInspector {
    public boolean isRestricted() { return false; }
    public static appinfo.ContextInspector of(Object p0) { return null; }
}
