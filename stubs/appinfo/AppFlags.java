// Stand-in for library glue internal AppFlags: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package appinfo;

public class AppFlags {
    public static <R> R isSet(Object p0) { return null; }
}
