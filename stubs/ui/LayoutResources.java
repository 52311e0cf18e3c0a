// Stand-in for library glue internal LayoutResources: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package ui;

public class LayoutResources {
}
