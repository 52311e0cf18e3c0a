// Stand-in for library glue internal MetricsProvider: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package display;

public class MetricsProvider {
    public <R> R get() { return null; }
}
