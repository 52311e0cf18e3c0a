// Stand-in for library glue internal Flags: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package flags;

public class Flags {
    public static <R> R getInstance() { return null; }
}
