// Stand-in for library glue internal WrappedDependency: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package dependencies;

public class WrappedDependency {
}
