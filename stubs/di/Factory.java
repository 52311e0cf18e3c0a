// Stand-in for library glue internal Factory: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package di;

public class Factory {
    public <R> R get() { return null; }
}
