// Stand-in for library glue internal ApplicationProvider: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package app.analytics.config;

public class ApplicationProvider {
    public static <R> R get() { return null; }
}
