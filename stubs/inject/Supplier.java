// Stand-in for library glue internal Supplier: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package inject;

public interface Supplier {
    default java.lang.Object get() throws java.lang.Exception { return null; }
}
