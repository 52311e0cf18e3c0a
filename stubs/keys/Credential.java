// Stand-in for library glue internal Credential: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package keys;

public class Credential {
}
