// Stand-in for library glue internal ResultHandler: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package location;

public interface ResultHandler {
}
