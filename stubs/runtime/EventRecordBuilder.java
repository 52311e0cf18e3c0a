// Stand-in for library glue internal EventRecordBuilder: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package runtime;

public class EventRecordBuilder {
    public Object attributeId;
    public Object code;
    public Object encodedPayload;
    public Object eventMillis;
    public Object metadata;
    public Object transportName;
    public Object uptimeMillis;
    public <R> R build() { return null; }
}
