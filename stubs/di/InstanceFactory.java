// Stand-in for library glue internal InstanceFactory: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package di;

public class InstanceFactory {
    public <R> R get() { return null; }
}
