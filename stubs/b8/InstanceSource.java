// Stand-in for library glue internal InstanceSource: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package b8;

public interface InstanceSource {
    default java.lang.Object get() { return null; }
}
