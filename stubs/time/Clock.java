// Stand-in for library glue internal Clock: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package time;

public interface Clock {
}
