// Stand-in for library glue internal ContextInspector: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package appinfo;

public class ContextInspector {
    public boolean isRestricted() { return false; }
    public static appinfo.ContextInspector of(Object p0) { return null; }
}
