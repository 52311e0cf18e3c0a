// Stand-in for library glue internal Supplier: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package inject;

public interface Supplier {
    default java.lang.Object get() throws java.lang.Exception { return null; }
}
