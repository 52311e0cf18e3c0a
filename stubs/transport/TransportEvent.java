// Stand-in for library glue internal TransportEvent: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package transport;

public class TransportEvent {
    public transport.TransportEvent_attributes attributes;
    public Object payload;
    public Object priority;
}
