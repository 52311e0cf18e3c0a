// Stand-in for library glue internal ArgsBuilder: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package builders;

public class ArgsBuilder {
    public Object attrs;
    public Object customOptions;
    public ArgsBuilder(Object p0) {}
    public ArgsBuilder() {}
}
