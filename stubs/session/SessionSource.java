// Stand-in for library glue internal SessionSource: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package session;

public class SessionSource {
}
