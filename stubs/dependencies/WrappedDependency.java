// Stand-in for library glue internal WrappedDependency: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package dependencies;

public class WrappedDependency {
}
