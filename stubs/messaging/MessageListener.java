// Stand-in for library glue internal MessageListener: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package messaging;

public class MessageListener {
    public <R> R onMessage(Object p0, Object p1) { return null; }
}
