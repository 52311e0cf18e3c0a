// Stand-in for library glue internal Checks: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package validation;

public class Checks {
    public static <R> R checkArgument(Object p0, Object p1) { return null; }
    public static java.lang.Object checkNotNull(Object p0, Object p1) { return null; }
}
