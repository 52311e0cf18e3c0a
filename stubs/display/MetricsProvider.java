// Stand-in for library glue internal MetricsProvider: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package display;

public class MetricsProvider {
    public <R> R get() { return null; }
}
