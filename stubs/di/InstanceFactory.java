// Stand-in for library glue internal InstanceFactory: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package di;

public class InstanceFactory {
    public <R> R get() { return null; }
}
