// Stand-in for library glue internal Checks: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package validation;

public class Checks {
    public static <R> R checkArgument(Object p0, Object p1) { return null; }
    public static java.lang.Object checkNotNull(Object p0, Object p1) { return null; }
}
