// Stand-in for library glue internal NullChecks: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package checks;

public class NullChecks {
    public static <R> R checkNotNull(Object p0) { return null; }
}
