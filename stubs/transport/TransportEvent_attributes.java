// Stand-in for library glue internal TransportEvent_attributes: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package transport;

public class TransportEvent_attributes {
    public Object id;
}
