// Stand-in for library glue internal PooledEntry: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package app.pool;

public class PooledEntry {
    public Object key;
    public Object value;
}
