// Stand-in for library glue internal ApplicationProvider: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package app.analytics.config;

public class ApplicationProvider {
    public static <R> R get() { return null; }
}
