// Stand-in for library glue internal BaseElement: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package t7;

public class BaseElement {
}
