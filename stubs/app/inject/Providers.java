// Stand-in for library glue internal Providers: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package app.inject;

public class Providers {
    public static <R> R cached(Object p0) { return null; }
}
