// Stand-in for library glue internal MessageListener: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package messaging;

public class MessageListener {
    public <R> R onMessage(Object p0, Object p1) { return null; }
}
