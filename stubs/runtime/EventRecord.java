// Stand-in for library glue internal EventRecord: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package runtime;

public class EventRecord {
}
