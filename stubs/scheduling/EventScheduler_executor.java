// Stand-in for library glue internal EventScheduler_executor: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package scheduling;

public class EventScheduler_executor {
    public <R> R execute(Object p0) { return null; }
}
