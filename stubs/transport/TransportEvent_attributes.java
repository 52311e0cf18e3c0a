// Stand-in for library glue internal TransportEvent_attributes: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package transport;

public class TransportEvent_attributes {
    public Object id;
}
