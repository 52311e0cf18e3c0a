// Stand-in for library glue internal PerfComponent: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package app.perf.config;

public class PerfComponent {
    public PerfComponent(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5, Object p6) {}
    public PerfComponent() {}
}
