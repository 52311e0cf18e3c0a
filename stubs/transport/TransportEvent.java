// Stand-in for library glue internal TransportEvent: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package transport;

public class TransportEvent {
    public transport.TransportEvent_attributes attributes;
    public Object payload;
    public Object priority;
}
