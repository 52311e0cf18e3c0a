// Stand-in for library glue internal OptionSet: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package app.options;

public class OptionSet {
}
