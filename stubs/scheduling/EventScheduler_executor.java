// Stand-in for library glue internal EventScheduler_executor: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package scheduling;

public class EventScheduler_executor {
    public <R> R execute(Object p0) { return null; }
}
