// Stand-in for library glue internal BaseElement: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package t7;

public class BaseElement {
}
