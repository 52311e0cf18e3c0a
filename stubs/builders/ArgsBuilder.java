// Stand-in for library glue internal ArgsBuilder: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package builders;

public class ArgsBuilder {
    public Object attrs;
    public Object customOptions;
    public ArgsBuilder(Object p0) {}
    public ArgsBuilder() {}
}
