// Stand-in for library glue internal DescriptorKind: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package kind;

public class DescriptorKind {
}
