// Stand-in for library glue internal TimeSource: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package app.time;

public class TimeSource {
    public static app.time.TimeSource shared;
    public TimeSource(Object p0) {}
    public TimeSource() {}
}
