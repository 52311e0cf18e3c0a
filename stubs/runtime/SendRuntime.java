// Stand-in for library glue internal SendRuntime: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package runtime;

public class SendRuntime {
    public runtime.SendRuntime_eventClock eventClock;
    public Object scheduler;
    public runtime.SendRuntime_uptimeClock uptimeClock;
}
