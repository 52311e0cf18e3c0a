// Stand-in for library glue internal OptionSet: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package app.options;

public class OptionSet {
}
