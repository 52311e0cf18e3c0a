// Stand-in for library glue internal FiamLogger: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package fiamlogging;

public class FiamLogger {
    public static <R> R log(Object p0) { return null; }
}
