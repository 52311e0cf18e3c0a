// Stand-in for library glue internal AppFlags: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package appinfo;

public class AppFlags {
    public static <R> R isSet(Object p0) { return null; }
}
