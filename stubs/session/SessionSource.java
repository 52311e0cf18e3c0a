// Stand-in for library glue internal SessionSource: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package session;

public class SessionSource {
}
