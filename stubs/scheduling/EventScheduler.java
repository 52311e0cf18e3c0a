// Stand-in for library glue internal EventScheduler: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package scheduling;

public class EventScheduler {
    public scheduling.EventScheduler_executor executor;
}
