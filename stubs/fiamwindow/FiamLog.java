// Stand-in for library glue internal FiamLog: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package fiamwindow;

public class FiamLog {
    public static <R> R logMessage(Object p0) { return null; }
    public static <R> R logPair(Object p0, Object p1, Object p2) { return null; }
}
