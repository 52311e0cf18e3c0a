// Stand-in for library glue internal NullChecks: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package checks;

public class NullChecks {
    public static <R> R checkNotNull(Object p0) { return null; }
}
