// Stand-in for library glue internal Providers: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package app.inject;

public class Providers {
    public static <R> R cached(Object p0) { return null; }
}
