// Stand-in for library glue internal EventScheduler: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package scheduling;

public class EventScheduler {
    public scheduling.EventScheduler_executor executor;
}
