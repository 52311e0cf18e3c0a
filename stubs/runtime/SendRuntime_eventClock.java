// Stand-in for library glue internal SendRuntime_eventClock: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package runtime;

public class SendRuntime_eventClock {
    public <R> R getTime() { return null; }
}
