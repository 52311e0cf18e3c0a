// Stand-in for library glue internal DescriptorSlice: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package app.descriptor;

public class DescriptorSlice {
}
