// Stand-in for library glue internal SendRuntime: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package runtime;

public class SendRuntime {
    public runtime.SendRuntime_eventClock eventClock;
    public Object scheduler;
    public runtime.SendRuntime_uptimeClock uptimeClock;
}
