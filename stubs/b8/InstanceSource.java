// Stand-in for library glue internal InstanceSource: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package b8;

public interface InstanceSource {
    default java.lang.Object get() { return null; }
}
