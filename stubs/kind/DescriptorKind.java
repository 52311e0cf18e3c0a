// Stand-in for library glue internal DescriptorKind: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package kind;

public class DescriptorKind {
}
