// Stand-in for library glue internal ReservedEvents: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package app.analytics.filter;

public class ReservedEvents {
    public static com.google.common.collect.ImmutableSet names;
}
