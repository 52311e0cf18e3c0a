// Stand-in for library glue internal SendRuntime_uptimeClock: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package runtime;

public class SendRuntime_uptimeClock {
    public <R> R getTime() { return null; }
}
