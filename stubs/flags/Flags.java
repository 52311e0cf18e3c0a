// Stand-in for library glue internal Flags: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package flags;

public class Flags {
    public static <R> R getInstance() { return null; }
}
