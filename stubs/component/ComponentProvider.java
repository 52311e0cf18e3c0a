// Stand-in for library glue internal ComponentProvider: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package component;

public class ComponentProvider {
}
