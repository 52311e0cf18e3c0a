// Stand-in for library glue internal ComponentProvider: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package component;

public class ComponentProvider {
}
