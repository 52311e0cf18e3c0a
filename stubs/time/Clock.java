// Stand-in for library glue internal Clock: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package time;

public interface Clock {
}
