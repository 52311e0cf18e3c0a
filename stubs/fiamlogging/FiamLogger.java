// Stand-in for library glue internal FiamLogger: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package fiamlogging;

public class FiamLogger {
    public static <R> R log(Object p0) { return null; }
}
