// Stand-in for library glue internal Credential: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package keys;

public class Credential {
}
