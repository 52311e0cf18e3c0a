// Stand-in for library glue internal SendRuntime_uptimeClock: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package runtime;

public class SendRuntime_uptimeClock {
    public <R> R getTime() { return null; }
}
