// Stand-in for library glue internal PooledEntry: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package app.pool;

public class PooledEntry {
    public Object key;
    public Object value;
}
