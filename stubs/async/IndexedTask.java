// Stand-in for library glue internal IndexedTask: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package async;

public class IndexedTask {
    public IndexedTask(Object p0, Object p1, Object p2, Object p3, Object p4) {}
    public IndexedTask() {}
}
