// Stand-in for library glue internal SendRuntime_eventClock: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package runtime;

public class SendRuntime_eventClock {
    public <R> R getTime() { return null; }
}
