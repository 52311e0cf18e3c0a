// Stand-in for library glue internal FiamLog: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package fiamwindow;

public class FiamLog {
    public static <R> R logMessage(Object p0) { return null; }
    public static <R> R logPair(Object p0, Object p1, Object p2) { return null; }
}
