// Stand-in for library glue internal LayoutResources: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package ui;

public class LayoutResources {
}
