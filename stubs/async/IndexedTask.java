// Stand-in for library glue internal IndexedTask: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package async;

public class IndexedTask {
    public IndexedTask(Object p0, Object p1, Object p2, Object p3, Object p4) {}
    public IndexedTask() {}
}
