// Stand-in for library glue internal ReservedEvents: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package app.analytics.filter;

public class ReservedEvents {
    public static com.google.common.collect.ImmutableSet names;
}
