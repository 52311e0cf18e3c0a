// Stand-in for library glue internal DescriptorSlice: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package app.descriptor;

public class DescriptorSlice {
}
