// Stand-in for library glue internal TimeSource: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package app.time;

public class TimeSource {
    public static app.time.TimeSource shared;
    public TimeSource(Object p0) {}
    public TimeSource() {}
}
